// Stand-in for firebase-auth D4.b (merged recaptcha token continuation).
package D4

typealias b_2 = token.TokenRefreshFailureListener
