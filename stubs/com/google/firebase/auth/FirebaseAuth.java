// Stand-in for firebase-auth FirebaseAuth.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import app.auth.dispatch.ComponentMarker;
import app.auth.dispatch.MultiTaskRunnable;
import com.google.android.gms.tasks.Task;
import core.FirebaseApp;
import java.util.HashMap;
import listener.AuthStateObserver;
import listener.TokenObserver;
import token.UserSession;

public class FirebaseAuth {
    private static final HashMap<FirebaseApp, FirebaseAuth> instances = new HashMap<>();
    public final FirebaseApp a;
    public B0.f_2 l;
    public UserSession f;
    public final FirebaseAuthSettings g = new FirebaseAuthSettings();
    private final Handler main = new Handler(Looper.getMainLooper());

    private FirebaseAuth(FirebaseApp app) {
        a = app;
        a.add(ComponentMarker.class, new ComponentMarker());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (instances) {
            return instances.computeIfAbsent(app, FirebaseAuth::new);
        }
    }

    public Task<Object> k(UserSession user, boolean forceRefresh) {
        // A null user throws NullPointerException here, where FirebaseAuth returns a failed task
        // instead.
        return user.getIdToken(forceRefresh);
    }

    public boolean addAuthStateListener(AuthStateObserver observer) {
        return main.post(new MultiTaskRunnable(this, observer));
    }

    public boolean addIdTokenListener(TokenObserver observer) {
        return main.post(new MultiTaskRunnable(this, observer));
    }

    public synchronized B0.f_2 p() {
        return l;
    }
}
