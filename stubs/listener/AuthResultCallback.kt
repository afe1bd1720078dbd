// Stand-in for PhoneAuthProvider.OnVerificationStateChangedCallbacks.
package listener

import app.auth.dispatch.AuthCallback

abstract class AuthResultCallback : AuthCallback()
