/*
 * Type-4 task call that undoes a registration made by RegisterTask, found in the session's
 * registeredListeners by key. If an entry exists, execute removes it, calls its unregisterCall
 * with the client and taskSource, and clears the holder's listener and listenerKey. If no entry
 * exists, it passes Boolean.FALSE to taskSource.d. The feature lookups read the same map, so they
 * see the registration only while it is still there.
 */
package app.apiclient;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.a_2.e_2;

public final class UnregisterCall extends TaskApiCall {
    public final ListenerHolder.ListenerKey key;

    public UnregisterCall(ListenerHolder.ListenerKey key, o7.h_2 taskSource) {
        super(4, taskSource);
        this.key = key;
    }

    @Override
    public final void track(PendingCallTracker manager, boolean value) {
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ApiClientSession session) {
        RegistrationHolder registration = (RegistrationHolder) session.registeredListeners.get(key);
        // An unknown key means no auto-resolve; for example, a key that was never registered
        // returns false.
        return registration != null && registration.request.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiClientSession session) {
        RegistrationHolder registration = (RegistrationHolder) session.registeredListeners.get(key);
        // An unknown key yields null rather than an empty array.
        if (registration == null) {
            return null;
        }
        return registration.request.features;
    }

    @Override
    public final void execute(ApiClientSession session) throws RemoteException {
        // The entry is removed rather than read, so a second UnregisterCall with the same key
        // finds nothing and takes the Boolean.FALSE branch.
        RegistrationHolder registration = (RegistrationHolder) session.registeredListeners.remove(key);
        o7.h_2 taskSource = this.taskSource;
        if (registration != null) {
            ((RegisteredCallback) registration.unregisterRequest).registrationMethods.unregisterCall.call((e_2) session.client, taskSource);
            // Clearing both fields after the unregister call leaves the holder referring to
            // neither the listener nor its key.
            ListenerHolder holder = registration.request.listenerHolder;
            holder.listener = null;
            holder.listenerKey = null;
        } else {
            taskSource.d(Boolean.FALSE);
        }
    }
}
