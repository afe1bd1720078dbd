// Stand-in for firebase-auth FirebaseAuthException (C4.k).
package C4

typealias k = authexceptions.AuthException
