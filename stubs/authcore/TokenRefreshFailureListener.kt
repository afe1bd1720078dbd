// Stand-in for firebase-auth RecaptchaCallWrapper token continuation (merged with token.TokenRefreshFailureListener).
package authcore

typealias TokenRefreshFailureListener = token.TokenRefreshFailureListener
