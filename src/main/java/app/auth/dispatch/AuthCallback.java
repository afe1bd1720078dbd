/*
 * Callback base in which onToken and onMessage do nothing by default. Subclasses must implement
 * onResponse and onCredential.
 */
package app.auth.dispatch;

import core.Credential;

public abstract class AuthCallback {
    public void onToken(String verificationId) {
    }

    public void onMessage(String verificationId, AuthException resendToken) {
    }

    public abstract void onResponse(AuthResponse response);

    public abstract void onCredential(Credential failure);
}
