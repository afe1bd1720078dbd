// Stand-in for firebase-auth's verification result (reCAPTCHA token, Play Integrity token).
package D4

class G_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: String?)
