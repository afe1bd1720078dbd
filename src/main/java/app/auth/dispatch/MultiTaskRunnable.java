/*
 * Packs many unrelated pieces of deferred work into one Runnable: the kind fixed at construction
 * selects the branch of run(), and target and payload are that branch's operands, whose types
 * depend on the kind. The branches cover auth observer and token notifications, token refresh,
 * draining a sequential executor, typeface and value delivery, event dispatch, sign-in connection
 * steps, IPC connection and timeout handling, LiveData delivery and activity recreation steps. The
 * typed constructors fix kinds 1 to 4; the generic ones rely on the caller to pair a kind with
 * matching objects. Kinds 4 and 13 overwrite target while running, so an instance carries state
 * and toString reflects it for kind 4.
 */
package app.auth.dispatch;

import android.app.Application;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import account.ResolveAccountResult;

import com.google.android.gms.internal.firebase_auth_api.j1_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountAccessorStub;
import common.AccountResponseHolder;
import common.Preconditions;

import connection.ConnectionResult;

import context.ExceptionHandlers;

import core.Credential;
import core.FirebaseApp;

import events.DispatchFailure;
import events.ErrorReporter;
import events.EventDispatcher;
import events.PendingEvent;
import events.TaskDispatcher;

import executor.SequentialExecutor;

import app.callbacks.IpcFailure;

import font.TypefaceRequest;

import function.ValueConsumer;

import ipc.IpcClient;
import ipc.IpcClientTask;
import ipc.IpcRequest;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import listener.AuthStateObserver;
import listener.TokenObserver;

import loader.ObserverWrapper;

import messenger.MessengerClient;

import recreate.RecreationHelper;
import recreate.RecreationTracker;

import scheduling.DispatchJob;
import scheduling.DispatchSupport;

import signin.SignInState;

import app.adapter.LiveDataStore;

import token.TokenRefreshFailureListener;
import token.TokenRefresher;
import token.UserSession;

import widget.TypefaceCallback;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Chooses the branch in run() and toString(); it is final, so an instance always does the same
     * job.
     */
    public final int kind;
    /**
     * Its type depends on kind, and a mismatched object fails with ClassCastException when run()
     * casts it.
     */
    public Object target;
    public Object payload;

    public MultiTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same as the three-object constructor but takes payload before target; the boolean only tells
     * the two overloads apart.
     */
    public MultiTaskRunnable(int kind, Object payload, Object target, boolean reversed) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Leaves target and payload null for the caller to fill in before run().
     */
    public MultiTaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 3; the app name is rejected by checkNotEmpty before being stored, and run() looks the
     * app up again by that name each time.
     */
    public MultiTaskRunnable(TokenRefresher refresher, String name) {
        this.kind = 3;
        this.payload = refresher;
        Preconditions.checkNotEmpty(name);
        this.target = name;
    }

    /**
     * Kind 1: run() hands the FirebaseAuth to the observer's onAuthStateChanged.
     */
    public MultiTaskRunnable(FirebaseAuth auth, AuthStateObserver observer) {
        this.kind = 1;
        this.target = observer;
        Objects.requireNonNull(auth);
        this.payload = auth;
    }

    /**
     * Kind 2: the same pairing as kind 1, but run() calls onTokenChanged.
     */
    public MultiTaskRunnable(FirebaseAuth auth, TokenObserver observer) {
        this.kind = 2;
        this.target = observer;
        Objects.requireNonNull(auth);
        this.payload = auth;
    }

    /**
     * Kind 4; target starts null and, while draining, holds the task currently executing.
     */
    public MultiTaskRunnable(SequentialExecutor executor) {
        this.kind = 4;
        this.payload = executor;
    }

    /**
     * Used by kind 16. Under the client's lock it looks the request up by id; if it is already
     * gone, because it was answered or timed out before, nothing happens. Otherwise the request is
     * removed, rejected with an IpcFailure, and the client is asked to release itself if idle.
     */
    private void handleTimeout() {
        IpcRequest ipcRequest = (IpcRequest) this.payload;
        IpcClient ipcClient = (IpcClient) this.target;
        int i = ipcRequest.requestId;
        synchronized (ipcClient) {
            IpcRequest ipcRequest2 = (IpcRequest) ipcClient.pending.get(i);
            if (ipcRequest2 == null) {
                return;
            }
            // The capacity is the digit count of the id plus the 20 characters of the prefix, so
            // id 42 reserves 22.
            StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 20);
            sb.append("Timing out request: ");
            sb.append(i);
            Log.w("MessengerIpcClient", sb.toString());
            ipcClient.pending.remove(i);
            ipcRequest2.reject(new IpcFailure("Timed out waiting for response", null));
            ipcClient.releaseIfIdle();
        }
    }

    // Runs queued tasks one after another until the queue is empty; state 4 marks the worker as running, 1 as idle.
    public void drainQueue() {
        // started marks that this worker has claimed the executor; z gathers any interrupt seen
        // between tasks so it can be restored at the end.
        boolean started = false;
        boolean z = false;
        try {
            while (true) {
                ArrayDeque arrayDeque = ((SequentialExecutor) this.payload).queue;
                synchronized (arrayDeque) {
                    if (!started) {
                        SequentialExecutor sequentialExecutor = (SequentialExecutor) this.payload;
                        // State 4 means another worker is already draining this queue, so this one
                        // leaves without touching it, and only one worker runs tasks at a time.
                        if (sequentialExecutor.state == 4) {
                            return;
                        }
                        sequentialExecutor.runCount += 1L;
                        sequentialExecutor.state = 4;
                        started = true;
                    }
                    // The poll and the empty check happen under the queue lock, and the task is
                    // kept in target so toString can report it.
                    Runnable runnable = (Runnable) ((SequentialExecutor) this.payload).queue.poll();
                    this.target = runnable;
                    if (runnable == null) {
                        ((SequentialExecutor) this.payload).state = 1;
                        return;
                    }
                }
                // Thread.interrupted clears the flag before each task so one task's interrupt does
                // not reach the next; the finally block below restores it.
                z |= Thread.interrupted();
                Runnable runnable2 = (Runnable) this.target;
                try {
                    runnable2.run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop goes on; an Error
                    // escapes to run(), which resets the state.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + runnable2, e);
                } finally {
                    // Cleared after each task, so toString shows the executor state rather than a
                    // finished task.
                    this.target = null;
                }
            }
        } finally {
            if (z) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ForwardingCallback) this.target).onCredential((Credential) this.payload);
                break;
            case 1:
                ((AuthStateObserver) this.target).onAuthStateChanged((FirebaseAuth) this.payload);
                break;
            case 2:
                ((TokenObserver) this.target).onTokenChanged((FirebaseAuth) this.payload);
                break;
            case 3:
                FirebaseApp firebaseApp = FirebaseApp.getInstance((String) this.target);
                ((ComponentMarker) firebaseApp.get(ComponentMarker.class)).getClass();
                FirebaseAuth firebaseAuthInstance = FirebaseAuth.getInstance(firebaseApp);
                UserSession session = firebaseAuthInstance.f;
                // With no current session in f there is nothing to refresh and the job ends
                // quietly; otherwise k(session, true) starts the refresh, and failures go to a
                // listener that gets this runnable.
                if (session != null) {
                    Task refreshTask = firebaseAuthInstance.k(session, true);
                    TokenRefresher.logger.debug("Token refreshing started");
                    refreshTask.addOnFailureListener(new TokenRefreshFailureListener(this, 3));
                } break;
            case 4:
                try {
                    drainQueue();
                    break;
                } catch (Error th) {
                    synchronized (((SequentialExecutor) this.payload).queue) {
                        ((SequentialExecutor) this.payload).state = 1;
                    }
                    throw th;
                }
            case 5:
                TypefaceRequest typefaceRequest = (TypefaceRequest) this.target;
                Typeface typeface = (Typeface) this.payload;
                TypefaceCallback typefaceCallback = (TypefaceCallback) typefaceRequest.callback;
                // With no callback attached, the loaded typeface is dropped.
                if (typefaceCallback != null) {
                    typefaceCallback.applyTypeface(typeface);
                } break;
            case 6:
                ((ValueConsumer) this.target).accept(this.payload);
                break;
            case 7:
                ((EventDispatcher) this.payload).process((PendingEvent) this.target);
                break;
            case 8:
                // Kind 8 applies a connection result to a sign-in state. The client record is
                // looked up in apiManager.A by apiKey; with no record nothing happens. A non-zero
                // status is passed to the record's n.
                ConnectionResult connectionResult = (ConnectionResult) this.target;
                SignInState signInState = (SignInState) this.payload;
                com.google.android.gms.common.api.internal.e_2 apiManager = (com.google.android.gms.common.api.internal.e_2) signInState.apiManager;
                com.google.android.gms.common.api.c_2 googleApiClient = (com.google.android.gms.common.api.c_2) signInState.client;
                com.google.android.gms.common.api.internal.t_2 apiClientRecord = (com.google.android.gms.common.api.internal.t_2) apiManager.A.get((com.google.android.gms.common.api.internal.a_2) signInState.apiKey);
                if (apiClientRecord != null) {
                    if (connectionResult.statusCode != 0) {
                        apiClientRecord.n(connectionResult, null);
                    } else {
                        signInState.connected = true;
                        // When b() is false the client is started through i with no accessor; a
                        // SecurityException there is logged, e() is called with the message, and
                        // the record gets a ConnectionResult with code 10.
                        if (!googleApiClient.b()) {
                            try {
                                com.google.android.gms.common.internal.a_2 gmsClient = (com.google.android.gms.common.internal.a_2) googleApiClient;
                                Set set = gmsClient.b() ? gmsClient.x : Collections.EMPTY_SET;
                                ((com.google.android.gms.common.internal.a_2) googleApiClient).i(null, set);
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                ((com.google.android.gms.common.internal.a_2) googleApiClient).e("Failed to get service from broker.");
                                apiClientRecord.n(new ConnectionResult(10, null, null), null);
                            }
                        } else if (signInState.connected) {
                            // The accessor is present once kind 10 has stored one; without it
                            // nothing is sent here, and kind 10 calls i itself when it later finds
                            // connected set.
                            AccountAccessor accountAccessor = (AccountAccessor) signInState.accessor;
                            if (accountAccessor != null) {
                                ((com.google.android.gms.common.internal.a_2) googleApiClient).i(accountAccessor, (Set) signInState.scopes);
                            }
                        }
                    }
                } break;
            case 9:
                // Kind 9 forwards resultWrapper.b.a to the target's i only when b is non-null.
                com.google.android.gms.common.api.internal.m_2 resultWrapper = (com.google.android.gms.common.api.internal.m_2) this.target;
                com.google.android.gms.common.api.internal.l_2 resultTarget = (com.google.android.gms.common.api.internal.l_2) this.payload;
                com.google.android.gms.common.api.internal.k resultInfo = resultWrapper.b;
                if (resultInfo != null) {
                    resultTarget.i(resultInfo.a);
                } break;
            case 10:
                // Kind 10 completes sign-in. Both the outer result and the inner account response
                // must have status 0; either failure is reported through fail() on the state m.
                // Every path ends with one call to d() on l, because the early return below makes
                // its own call before skipping the final one.
                com.google.android.gms.common.api.internal.B_2 signInCoordinator = (com.google.android.gms.common.api.internal.B_2) this.payload;
                ResolveAccountResult resolveAccountResult = (ResolveAccountResult) this.target;
                signInCoordinator.getClass();
                if (resolveAccountResult.connectionResult.statusCode == 0) {
                    AccountResponseHolder accountResponseHolder = resolveAccountResult.response;
                    Preconditions.checkNotNull(accountResponseHolder);
                    ConnectionResult connectionResult2 = accountResponseHolder.connectionResult;
                    if (connectionResult2.statusCode != 0) {
                        String strValueOf = String.valueOf(connectionResult2);
                        Exception exc = new Exception();
                        StringBuilder sb = new StringBuilder(strValueOf.length() + 46);
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(strValueOf);
                        Log.wtf("SignInCoordinator", sb.toString(), exc);
                        signInCoordinator.m.fail(connectionResult2);
                        ((com.google.android.gms.common.internal.a_2) signInCoordinator.l).d();
                        return;
                    }
                    SignInState signInState2 = signInCoordinator.m;
                    // A null binder gives a null accessor. Otherwise the binder's local interface
                    // is used when it implements AccountAccessor, which happens when the binder is
                    // in the same process; if not, calls go through a proxy for that descriptor.
                    IBinder iBinder = accountResponseHolder.binder;
                    AccountAccessor accountAccessor2;
                    if (iBinder == null) {
                        accountAccessor2 = null;
                    } else {
                        int i2 = AccountAccessorStub.marker;
                        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accountAccessor2 = (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof AccountAccessor)) ? new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2) : (AccountAccessor) iInterfaceQueryLocalInterface;
                    }
                    Set set2 = signInCoordinator.e;
                    signInState2.getClass();
                    // A missing accessor or scope set fails the state with a ConnectionResult with
                    // code 4 instead of storing a partial answer.
                    if (accountAccessor2 == null || set2 == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        signInState2.fail(new ConnectionResult(4, null, null));
                    } else {
                        signInState2.accessor = accountAccessor2;
                        signInState2.scopes = set2;
                        // If kind 8 has already marked the state connected, the accessor and
                        // scopes are passed on at once; otherwise they stay stored for kind 8 to
                        // use.
                        if (signInState2.connected) {
                            ((com.google.android.gms.common.internal.a_2) ((com.google.android.gms.common.api.c_2) signInState2.client)).i(accountAccessor2, set2);
                        }
                    }
                } else {
                    signInCoordinator.m.fail(resolveAccountResult.connectionResult);
                }
                ((com.google.android.gms.common.internal.a_2) signInCoordinator.l).d();
                break;
            case 11:
                // Kind 11 reads list h under its own lock and passes its first element to the
                // target's g without removing it; an empty list does nothing.
                synchronized (((com.google.android.gms.internal.firebase_auth_api.E_2) ((j1_2) this.payload).b).h) {
                    if (!((com.google.android.gms.internal.firebase_auth_api.E_2) ((j1_2) this.payload).b).h.isEmpty()) {
                        ((com.google.android.gms.internal.firebase_auth_api.H_2) this.target).g((AuthCallback) ((com.google.android.gms.internal.firebase_auth_api.E_2) ((j1_2) this.payload).b).h.get(0));
                    }
                }
                break;
            case 12:
                com.google.android.gms.internal.firebase_auth_api.M_2 tokenRegistry = (com.google.android.gms.internal.firebase_auth_api.M_2) this.target;
                String str = (String) this.payload;
                // Kind 12 does nothing for an unknown key. For a known key, g runs first only when
                // the entry's flag i is false, and f always runs.
                com.google.android.gms.internal.firebase_auth_api.O_2 tokenEntry = (com.google.android.gms.internal.firebase_auth_api.O_2) tokenRegistry.c.get(str);
                if (tokenEntry != null) {
                    if (!tokenEntry.i) {
                        tokenRegistry.g(str);
                    }
                    tokenRegistry.f(str);
                } break;
            case 13: {
                // Kind 13 runs the task in target, reports anything it throws to ErrorReporter,
                // and keeps pulling tasks from the job until nextTask returns null.
                int fairness = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) this.target).run();
                        } catch (Throwable th2) {
                            ErrorReporter.report(ExceptionHandlers.DEFAULT, th2);
                        }
                        Runnable next = ((DispatchJob) this.payload).nextTask();
                        if (next == null) {
                            return;
                        }
                        this.target = next;
                        // after 16 tasks in a row, hand the worker back to the dispatcher if it wants it
                        if (++fairness < 16) {
                            continue;
                        }
                        DispatchJob job = (DispatchJob) this.payload;
                        TaskDispatcher jobDispatcher = job.dispatcher;
                        boolean needed;
                        try {
                            needed = jobDispatcher.shouldDispatch(job);
                        } catch (Throwable th3) {
                            // A failure inside shouldDispatch is wrapped with the dispatcher and
                            // job, and the outer catch below handles it.
                            throw new DispatchFailure(th3, jobDispatcher, job);
                        }
                        if (!needed) {
                            continue;
                        }
                        DispatchJob current = (DispatchJob) this.payload;
                        // target already holds the next task, so handing this same runnable back
                        // to the dispatcher resumes the chain with that task in a new dispatch.
                        DispatchSupport.dispatchSafely(current.dispatcher, current, this);
                        return;
                    }
                } catch (Throwable failure) {
                    // Any throwable leaving the loop lowers the job's RUNNING_WORKERS count under
                    // its lock and is rethrown unchanged; normal returns do not change the count
                    // here.
                    DispatchJob owner = (DispatchJob) this.payload;
                    synchronized (owner.lock) {
                        DispatchJob.RUNNING_WORKERS.decrementAndGet(owner);
                    }
                    throw sneakyThrow(failure);
                }
            }
            case 14:
                // Kind 14 finishes a wrapper of a LiveDataStore, with the produced value in
                // target. A cancelled wrapper only matters if it is the store's cancelTask, which
                // is cleared before executeNext runs.
                ObserverWrapper observerWrapper = (ObserverWrapper) this.payload;
                Object obj = this.target;
                if (observerWrapper.cancelled.get()) {
                    if (observerWrapper.store.cancelTask == observerWrapper) {
                        SystemClock.uptimeMillis();
                        LiveDataStore liveDataStore = observerWrapper.store;
                        liveDataStore.cancelTask = null;
                        liveDataStore.executeNext();
                    }
                } else {
                    LiveDataStore liveDataStore2 = observerWrapper.store;
                    // Only the store's current task delivers its value, and only while the store
                    // is not stopped; off the main looper the value goes through h, and on it
                    // through j.
                    if (liveDataStore2.currentTask == observerWrapper) {
                        if (!liveDataStore2.stopped) {
                            SystemClock.uptimeMillis();
                            LiveDataStore liveDataStore3 = observerWrapper.store;
                            liveDataStore3.currentTask = null;
                            androidx.lifecycle.A_2 mutableLiveData = liveDataStore3.liveData;
                            if (mutableLiveData != null) {
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    mutableLiveData.h(obj);
                                } else {
                                    mutableLiveData.j(obj);
                                }
                            }
                        }
                    } else if (liveDataStore2.cancelTask == observerWrapper) {
                        SystemClock.uptimeMillis();
                        LiveDataStore liveDataStore4 = observerWrapper.store;
                        liveDataStore4.cancelTask = null;
                        liveDataStore4.executeNext();
                    }
                }
                // Status becomes 3 on every path, whether the value was delivered, ignored or
                // cancelled.
                observerWrapper.status = 3;
                break;
            case 15:
                IBinder iBinder2 = (IBinder) this.payload;
                IpcClient ipcClient2 = (IpcClient) this.target;
                // Kind 15 finishes an IPC connection under the client's lock. A null binder or a
                // RemoteException while building the messenger fails the client and leaves its
                // state unchanged. On success the state becomes 2 and an IpcClientTask of kind 1
                // is queued on the host executor.
                synchronized (ipcClient2) {
                    if (iBinder2 == null) {
                        ipcClient2.fail("Null service connection");
                    } else {
                        try {
                            ipcClient2.messenger = new MessengerClient(iBinder2);
                        } catch (RemoteException e2) {
                            ipcClient2.fail(e2.getMessage());
                            return;
                        }
                        ipcClient2.state = 2;
                        IpcClientTask sendTask = new IpcClientTask(ipcClient2, 1);
                        ((ScheduledExecutorService) ipcClient2.host.executor).execute(sendTask);
                    }
                }
                break;
            case 16:
                handleTimeout();
                break;
            case 17:
                ((RecreationTracker) this.target).current = this.payload;
                break;
            case 18:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((RecreationTracker) this.payload);
                break;
            default:
                // Any kind not listed above calls a stop method found by reflection, using the
                // three-argument form when RecreationHelper found one and the two-argument form
                // otherwise.
                Object activity = this.payload;
                Object target = this.target;
                try {
                    Method method = RecreationHelper.performStop3Params;
                    if (method != null) {
                        method.invoke(target, activity, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.performStop2Params.invoke(target, activity, Boolean.FALSE);
                    }
                } catch (RuntimeException e3) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown; subclasses, other messages and every other
                    // throwable are logged and swallowed.
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null
                            && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                } catch (Throwable th4) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th4);
                } break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 4:
                // Only kind 4 has its own text. A running task is shown by itself; otherwise state
                // 1 to 4 maps to IDLE, QUEUING, QUEUED and RUNNING, so state 2 gives
                // "SequentialExecutorWorker{state=QUEUING}" and any other value prints null.
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int i = ((SequentialExecutor) this.payload).state;
                String str = i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE";
                sb.append(str);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(x) to end a branch.
        throw (T) thrown;
    }
}
