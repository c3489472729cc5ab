/*
 * Lifecycle callback, registered under the key "ConnectionlessLifecycleHelper", that keeps
 * ClientManager pointed at this helper while it is started. onStart and onResume pass the helper
 * to ClientManager.addLifecycleHelper only when pendingCallbacks is non-empty. onStop runs under
 * ClientManager.lock and clears the manager's reference and trackedKeys.
 */
package app.apiclient;

public final class LifecycleHelper extends LifecycleCallbacks {
    public final ClientManager manager;
    public final o.d_2 pendingCallbacks = new o.d_2();

    public LifecycleHelper(LifecycleManager lifecycle, ClientManager manager) {
        super(lifecycle);
        Object availability = com.google.android.gms.common.c_2.c;
        this.manager = manager;
        lifecycle.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void onResume() {
        if (!pendingCallbacks.isEmpty()) {
            manager.addLifecycleHelper(this);
        }
    }

    @Override
    public final void onStart() {
        started = true;
        if (!pendingCallbacks.isEmpty()) {
            manager.addLifecycleHelper(this);
        }
    }

    @Override
    public final void onStop() {
        started = false;
        ClientManager manager = this.manager;
        manager.getClass();
        synchronized (ClientManager.lock) {
            // The identity check keeps a stopping helper from clearing the reference and keys
            // after another helper has replaced it.
            if (manager.lifecycleHelper == this) {
                manager.lifecycleHelper = null;
                manager.trackedKeys.clear();
            }
            return;
        }
    }
}
