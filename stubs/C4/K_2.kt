// Stand-in for firebase-auth AuthCredential.
package C4

abstract class K_2
