/*
 * Type-3 task call that performs a listener registration on the session's client. execute calls
 * the request holder's registerCall with the client and taskSource. It then records the
 * registration in the session's registeredListeners under the listener key, which is where
 * UnregisterCall later looks it up. The registration request supplies the feature requirements and
 * the auto-resolve flag, and the empty track adds nothing to a PendingCallTracker.
 */
package app.apiclient;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.a_2.e_2;

public final class RegisterTask extends TaskApiCall {
    public final RegistrationHolder registration;

    public RegisterTask(RegistrationHolder registration, o7.h_2 taskSource) {
        super(3, taskSource);
        this.registration = registration;
    }

    @Override
    public final void track(PendingCallTracker manager, boolean value) {
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ApiClientSession session) {
        return registration.request.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiClientSession session) {
        return registration.request.features;
    }

    @Override
    public final void execute(ApiClientSession session) throws RemoteException {
        // A request holder that is not an ApiRequestHolderImpl fails the cast below with
        // ClassCastException, which TaskApiCall.run passes to taskSource.c.
        ApiRequestHolder requestHolder = registration.request;
        e_2 client = (e_2) session.client;
        o7.h_2 taskSource = this.taskSource;

        ((ApiRequestHolderImpl) requestHolder).registrationMethods.registerCall.call((e_2) client, taskSource);
        ListenerHolder.ListenerKey key = registration.request.listenerHolder.listenerKey;
        // A null key skips the record, so UnregisterCall can never find such a listener.
        if (key != null) {
            session.registeredListeners.put(key, registration);
        }
    }
}
