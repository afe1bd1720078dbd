// Stand-in for firebase-auth's phone MFA assertion: the verification session and SMS code.
package C4

class f_2(@JvmField val a: String?, @JvmField val b: String?)
