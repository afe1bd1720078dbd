// Stand-in for firebase-auth TotpSecret.
package D4

import com.google.firebase.auth.FirebaseAuth

class A_2(val a: String, val b: String, val c: Int, val d: Int, val e: Long, val f: String, val g: FirebaseAuth)
