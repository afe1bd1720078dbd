/*
 * Adapts authentication callbacks in one of two modes, picked by the constructor used and stored
 * in mode. In mode 0 it wraps an AuthResultCallback together with a FirebaseAuth: a plain message
 * becomes a response built with that instance's project id, and tokens are dropped. In mode 1 it
 * forwards each callback unchanged to another AuthCallback. For tokens, responses and credentials
 * it first removes its String key from the shared static K_2.a, but it does not do so for
 * messages.
 */
package app.auth.dispatch;

import com.google.firebase.auth.FirebaseAuth;

import common.Preconditions;

import core.Credential;

import listener.AuthResultCallback;

public final class ForwardingCallback extends AuthCallback {
    /**
     * Set to 0 by the FirebaseAuth constructor and to 1 by the String-key constructor; every
     * override switches on it and treats any value other than 0 as the forwarding mode.
     */
    public final int mode;
    public final AuthCallback delegate;
    /**
     * Holds the FirebaseAuth in mode 0 and the String key in mode 1, so the casts below only hold
     * while mode matches the constructor that set it.
     */
    public final Object extra;

    public ForwardingCallback(FirebaseAuth auth, AuthResultCallback delegate) {
        this.mode = 0;
        this.delegate = delegate;
        this.extra = auth;
    }

    public ForwardingCallback(AuthCallback delegate, String tokenKey) {
        this.mode = 1;
        this.delegate = delegate;
        this.extra = tokenKey;
    }

    @Override
    public final void onToken(String reCAPTCHAToken) {
        // In mode 0 the token is ignored and no delegate is called.
        switch (this.mode) {
            case 0:
                break;
            default:
                String str = (String) this.extra;
                // The key is removed before the delegate runs, so the delegate already sees the
                // entry gone.
                com.google.android.gms.internal.firebase_auth_api.K_2.a.remove(str);
                this.delegate.onToken(reCAPTCHAToken);
                break;
        }
    }

    @Override
    public final void onMessage(String msg, AuthException status) {
        switch (this.mode) {
            case 0:
                AuthResultCallback authResultCallback = (AuthResultCallback) this.delegate;
                // The project id comes from the stored FirebaseAuth; checkNotNull stops the call
                // before any response reaches the callback if it is null.
                String projectId = ((FirebaseAuth) this.extra).g.c;
                Preconditions.checkNotNull(projectId);
                authResultCallback.onResponse(AuthResponse.create(msg, projectId));
                break;
            default:
                // Mode 1 passes the message and status straight through and leaves the key in
                // K_2.a.
                this.delegate.onMessage(msg, status);
                break;
        }
    }

    @Override
    public final void onResponse(AuthResponse response) {
        switch (this.mode) {
            case 0:
                ((AuthResultCallback) this.delegate).onResponse(response);
                break;
            default:
                String str = (String) this.extra;
                com.google.android.gms.internal.firebase_auth_api.K_2.a.remove(str);
                this.delegate.onResponse(response);
                break;
        }
    }

    @Override
    public final void onCredential(Credential credential) {
        switch (this.mode) {
            case 0:
                ((AuthResultCallback) this.delegate).onCredential(credential);
                break;
            default:
                String str = (String) this.extra;
                com.google.android.gms.internal.firebase_auth_api.K_2.a.remove(str);
                this.delegate.onCredential(credential);
                break;
        }
    }

    private final void discard(String message) {
    }
}
