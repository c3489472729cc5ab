/*
 * A single Runnable type carries an action number and two untyped objects. run() switches on the
 * action, casts subject and argument to the types that branch expects, and does that branch's
 * work, so each caller must pair an action with matching object types. Action 0 completes a
 * sign-in, 1 queues an item, 2 to 6 hand work to ad classes, 7 to 10 update measurement state, 11
 * delegates to handleServiceConnected, and any other number runs the default initialization. Two
 * constructors let callers pass subject and argument in either order.
 */
package app.apiclient;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.ab0;
import com.google.android.gms.internal.ads.c40;
import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.mm1;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.to0;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.z60;
import com.google.android.gms.internal.ads.zk1;
import com.google.android.gms.internal.ads.zp0;
import com.google.android.gms.internal.ads.zzbrn;
import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.measurement.internal.a3_2;
import com.google.android.gms.measurement.internal.a4_2;
import com.google.android.gms.measurement.internal.d8_2;
import com.google.android.gms.measurement.internal.e5_2;
import com.google.android.gms.measurement.internal.f3_2;
import com.google.android.gms.measurement.internal.g7_2;
import com.google.android.gms.measurement.internal.j5_2;
import com.google.android.gms.measurement.internal.m6_2;
import com.google.android.gms.measurement.internal.o3_2;
import com.google.android.gms.measurement.internal.p4_2;
import com.google.android.gms.measurement.internal.p8_2;
import com.google.android.gms.measurement.internal.q2_2;
import com.google.android.gms.measurement.internal.t6_2;
import com.google.android.gms.measurement.internal.u3;
import com.google.android.gms.measurement.internal.x2_2;
import com.google.android.gms.measurement.internal.x3_2;
import com.google.android.gms.measurement.internal.x7_2;
import com.google.android.gms.measurement.internal.z2_2;
import com.google.android.gms.measurement.internal.zzih;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.signin.internal.zak;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several small tasks, selected by the action number.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(): values 0 to 11 pick a case and any other value runs the default
     * branch.
     */
    public final int action;
    /**
     * Cast in run() to whatever type the chosen action needs; a mismatched type fails with
     * ClassCastException only when run() executes.
     */
    public final Object subject;
    public final Object argument;

    public DispatchRunnable(int action, Object subject, Object argument) {
        this.action = action;
        this.subject = subject;
        this.argument = argument;
    }

    /**
     * Runs under the subject's monitor, so the flag reset and the binder install happen as one
     * step for other code synchronizing on the same object.
     */
    private final void handleServiceConnected() {
        synchronized ((g7_2) this.subject) {
            ((g7_2) this.subject).a = false;
            // The binder is installed only when c.w() is false; otherwise the call just clears the
            // flag.
            if (!((g7_2) this.subject).c.w()) {
                ((g7_2) this.subject).c.zzj().o.b("Connected to service");
                t6_2 service = ((g7_2) this.subject).c;
                z2_2 binder = (z2_2) this.argument;
                // f() runs before the binder is stored and z() and y() after it, so both follow-up
                // calls see the new value in e.
                service.f();
                com.google.android.gms.common.internal.l_2.i(binder);
                service.e = binder;
                service.z();
                service.y();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Action 0 takes a sign-in response: the outer result is checked first, then the
                // resolve result inside it, and each failure is reported to the failure handler.
                SignInClient signInClient = (SignInClient) this.subject;
                zak response = (zak) this.argument;
                ConnectionResult result = response.zaa();
                if (result.isSuccess()) {
                    zav resolveResponse = response.zab();
                    com.google.android.gms.common.internal.l_2.i(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.zaa();
                    // A failed resolve result is reported and the client disconnected before
                    // returning early.
                    if (!resolveResult.isSuccess()) {
                        String resultText = String.valueOf(resolveResult);
                        Exception trace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText),
                                trace);
                        ((SignInFailureHandler) signInClient.failureListener).onSignInFailed(resolveResult);
                        signInClient.client.disconnect();
                        return;
                    }
                    SignInResultListener listener = signInClient.failureListener;
                    com.google.android.gms.common.internal.h_2 accountAccessor = resolveResponse.zab();
                    SignInFailureHandler handler = (SignInFailureHandler) listener;
                    Set scopes;
                    // Both the accessor and the scopes must be non-null; the assignment inside the
                    // condition reads scopes only when an accessor exists.
                    if (accountAccessor != null && (scopes = signInClient.scopes) != null) {
                        handler.accountAccessor = accountAccessor;
                        handler.scopes = scopes;
                        // Accessor and scopes are stored even when not connected; getRemoteService
                        // is called only if handler.connected is already true.
                        if (handler.connected) {
                            handler.client.getRemoteService(accountAccessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        // A missing accessor or scope set is reported as a failure with code 4.
                        handler.onSignInFailed(new ConnectionResult(4));
                    }
                } else {
                    ((SignInFailureHandler) signInClient.failureListener).onSignInFailed(result);
                }
                // Every path of action 0, success or failure, ends with the client disconnected.
                signInClient.client.disconnect();
                return;
            }
            case 1:
                // put can block and be interrupted; restoring the interrupt flag lets code higher
                // on this thread still see the interruption.
                try {
                    ((k7_2) this.subject).b.put((v7_2) this.argument);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 2:
                zzt.zzi();
                zzm.zza(((zzbrn) this.subject).a, (AdOverlayInfoParcel) this.argument, true);
                return;
            case 3: {
                // Reading the field makes sure its class is initialized.
                int initFlag = z60.w;
                ((i50) this.argument).M("onGcacheInfoEvent", (Map) this.subject);
                return;
            }
            case 4:
                // The ab0 and the runnable are wrapped in a ps with first argument 1 and run on
                // the c40.e executor instead of on this thread.
                c40.e.execute(new ps(1, (ab0) this.argument, (Runnable) this.subject));
                return;
            case 5:
                ((to0) this.argument).u((zp0) this.subject);
                return;
            case 6: {
                gj flag = qj.q4;
                // Both the flag read through zzba and mm1.f.a must be true; otherwise the view is
                // ignored.
                if ((Boolean) zzba.zzc().a(flag) && mm1.f.a) {
                    View view = (View) this.subject;
                    ((zk1) this.argument).c(view);
                }
                return;
            }
            case 7: {
                ((e5_2) this.argument).zzd();
                // When a1_2.a() is true this same runnable is handed back to the scheduler from
                // zzl() instead of doing the reset now.
                if (com.google.android.gms.internal.ads.a1_2.a()) {
                    ((e5_2) this.argument).zzl().o(this);
                } else {
                    // The old value is read before the reset, so c() runs only if c was non-zero:
                    // c = 5 gives a reset and a call, c = 0 gives neither.
                    boolean pending = ((com.google.android.gms.measurement.internal.m_2) this.subject).c != 0L;
                    ((com.google.android.gms.measurement.internal.m_2) this.subject).c = 0L;
                    if (pending) {
                        ((com.google.android.gms.measurement.internal.m_2) this.subject).c();
                    }
                }
                return;
            }
            case 8: {
                // Action 8 stores consent for the app in argument, re-runs H(app) when the new
                // consent differs from the previous one, and may also store a DMA consent value.
                p4_2 service = (p4_2) this.subject;
                service.a.O();
                d8_2 manager = service.a;
                zzo app = (zzo) this.argument;
                manager.zzl().f();
                manager.P();
                com.google.android.gms.common.internal.l_2.f(app.zza);
                ia_2.a();
                com.google.android.gms.measurement.internal.d_2 config = manager.I();
                x2_2<Boolean> dmaFlag = com.google.android.gms.measurement.internal.w_2.K0;
                // When the DMA flag is off, 100 is passed in place of app.zzy as the first
                // argument.
                zzih consent = zzih.b(config.o(null, dmaFlag) ? app.zzy : 100, app.zzt);
                zzih previousConsent = manager.y(app.zza);
                f3_2 logger = manager.zzj();
                String packageName = app.zza;
                logger.o.c("Setting consent, package, consent", packageName, consent);
                manager.o(app.zza, consent);
                // h compares the new consent with the previous one over every key in the new
                // consent's map; H(app) runs only when it returns true.
                if (consent.h(previousConsent, consent.a.keySet().toArray(new zzih.zza[0]))) {
                    manager.H(app);
                }
                ia_2.a();
                // The DMA part is skipped entirely when the flag is off.
                if (manager.I().o(null, dmaFlag)) {
                    com.google.android.gms.measurement.internal.n_2 dmaConsent = com.google.android.gms.measurement.internal.n_2.b(app.zzz);
                    // A value equal to n_2.f is neither logged, cached nor written.
                    if (!com.google.android.gms.measurement.internal.n_2.f.equals(dmaConsent)) {
                        f3_2 dmaLogger = manager.zzj();
                        String dmaPackage = app.zza;
                        dmaLogger.o.c("Setting DMA consent. package, consent", dmaPackage, dmaConsent);
                        String appId = app.zza;
                        manager.zzl().f();
                        manager.P();
                        ia_2.a();
                        // The in-memory map C is updated first; the database row is written only
                        // if the storage's own config also has the flag on.
                        manager.C.put(appId, dmaConsent);
                        com.google.android.gms.measurement.internal.i_2 storage = manager.c;
                        d8_2.l(storage);
                        ia_2.a();
                        if (storage.b().o(null, dmaFlag)) {
                            com.google.android.gms.common.internal.l_2.i(appId);
                            com.google.android.gms.common.internal.l_2.i(dmaConsent);
                            storage.f();
                            storage.j();
                            // One row holding the app id and the consent's b field is passed to z.
                            ContentValues values = new ContentValues();
                            values.put("app_id", appId);
                            values.put("dma_consent_settings", dmaConsent.b);
                            storage.z(values);
                        }
                    }
                }
                return;
            }
            case 9: {
                // Action 9 replaces the stored id with the subject string and calls r() when a
                // different id was already set.
                q2_2 service = (j5_2) this.argument;
                String newId = (String) this.subject;
                a3_2 idHolder = service.g();
                String currentId = idHolder.q;
                // changed needs an earlier non-null id: null to "x" gives false, "a" to "b" gives
                // true, and "a" to null also gives true.
                boolean changed = currentId != null && !currentId.equals(newId);
                idHolder.q = newId;
                if (changed) {
                    service.g().r();
                }
                return;
            }
            case 10:
                // The reference is both lock and result slot. The value is set and notify() is
                // called while its monitor is held, and the finally block wakes a waiting thread
                // even if computing the value throws.
                synchronized ((AtomicReference) this.argument) {
                    try {
                        ((AtomicReference) this.argument)
                                .set(((j5_2) this.subject).b()
                                .l(((j5_2) this.subject).g().p(), com.google.android.gms.measurement.internal.w_2.N));
                    } finally {
                        ((AtomicReference) this.argument).notify();
                    }
                    return;
                }
            case 11:
                handleServiceConnected();
                return;
            // The default branch builds the manager's components in a fixed order, marks the
            // manager ready, then runs the database step and the follow-up call.
            default: {
                d8_2 manager = (d8_2) this.subject;
                manager.zzl().f();
                manager.k = new x3_2(manager);
                com.google.android.gms.measurement.internal.i_2 storage = new com.google.android.gms.measurement.internal.i_2(manager);
                // Each component has k() called before it is assigned to the manager, and storage
                // c is set before I() is read and the later components are built.
                storage.k();
                manager.c = storage;
                com.google.android.gms.measurement.internal.d_2 config = manager.I();
                a4_2 metadata = manager.a;
                com.google.android.gms.common.internal.l_2.i(metadata);
                config.d = metadata;
                com.google.android.gms.measurement.internal.k7_2 stateComponent = new com.google.android.gms.measurement.internal.k7_2(manager);
                stateComponent.k();
                manager.i = stateComponent;
                p8_2 dataComponent = new p8_2(manager);
                dataComponent.k();
                manager.f = dataComponent;
                m6_2 eventComponent = new m6_2(manager);
                eventComponent.k();
                manager.h = eventComponent;
                x7_2 serviceComponent = new x7_2(manager);
                serviceComponent.k();
                manager.e = serviceComponent;
                manager.d = new o3_2(manager);
                // When r and s differ, a warning is logged, but initialization continues and m is
                // still set to true.
                if (manager.r != manager.s) {
                    f3_2 logger = manager.zzj();
                    Integer expected = manager.r;
                    Integer initialized = manager.s;
                    logger.g.c("Not all upload components initialized", expected, initialized);
                }
                manager.m = true;
                manager.zzl().f();
                com.google.android.gms.measurement.internal.i_2 database = manager.c;
                d8_2.l(database);
                database.c0();
                // The timestamp in i.h is seeded with the current time only when it reads 0, so a
                // stored non-zero value is kept.
                if (manager.i.h.a() == 0L) {
                    u3 timestamp = manager.i.h;
                    timestamp.b(System.currentTimeMillis());
                }
                // w() runs last, after the database step and the timestamp check.
                manager.w();
                return;
            }
        }
    }

    // Same as the other constructor, with the two objects taken in the other order.
    public DispatchRunnable(Object argument, Object subject, int action) {
        this.action = action;
        this.argument = argument;
        this.subject = subject;
    }
}
