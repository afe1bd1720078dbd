// Stand-in for firebase-auth's verification result (reCAPTCHA token, Play Integrity token).
package D4

class G_2(a: String?, @JvmField val b: String?, c: String?)
