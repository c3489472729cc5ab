/*
 * Runs a single call held in apiManager against a connected session, and reports failures and
 * pending state for it. run passes the session's client to the call's i method. A RemoteException
 * is turned into a status-8 Status and handed to j. A DeadObjectException gets the same treatment
 * and is then rethrown. Any RuntimeException ends in reportException, which builds a status-10
 * Status. track records the call in a PendingCallTracker and gives the call a PendingResultRemover
 * whose callback deletes that entry.
 */
package app.apiclient;

import android.app.PendingIntent;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ApiCallRunner extends ExceptionConverter {
    public final com.google.android.gms.common.api.internal.a_2 apiManager;

    public ApiCallRunner(com.google.android.gms.auth.api.signin.internal.l_2 apiManager) {
        super(1);
        this.apiManager = apiManager;
    }

    @Override
    public final void reportFailure(Status status) {
        // An IllegalStateException from j is only logged, so reporting a failure never throws it
        // on to the caller.
        try {
            apiManager.j(status);
        } catch (IllegalStateException exception) {
            Log.w("ApiCallRunner", "Exception reporting failure", exception);
        }
    }

    @Override
    public final void reportException(RuntimeException exception) {
        // The status-10 message comes from e_2.b, given the exception's simple class name, ": "
        // and its localized message.
        Status status = new Status(10,
                android.support.v4.media.e_2.b(exception.getClass().getSimpleName(), ": ", exception.getLocalizedMessage()));
        try {
            apiManager.j(status);
        } catch (IllegalStateException exception2) {
            Log.w("ApiCallRunner", "Exception reporting failure", exception2);
        }
    }

    @Override
    public final void run(ApiClientSession session) throws DeadObjectException {
        try {
            com.google.android.gms.common.api.internal.a_2 call = this.apiManager;
            com.google.android.gms.common.api.a_2.e_2 client = session.client;
            // getClass() throws NullPointerException here if apiManager is null, before the client
            // is used.
            call.getClass();
            try {
                call.i((com.google.android.gms.common.api.a_2.e_2) client);
            } catch (DeadObjectException deadException) {
                call.j(new Status(8, deadException.getLocalizedMessage(), (PendingIntent) null));
                throw deadException;
            } catch (RemoteException remoteException) {
                call.j(new Status(8, remoteException.getLocalizedMessage(), (PendingIntent) null));
            }
        } catch (RuntimeException exception) {
            this.reportException(exception);
        }
    }

    @Override
    public final void track(PendingCallTracker manager, boolean value) {
        // finishAll reads the flag: entries stored with true are finished even when it is not
        // finishing all of them.
        Map pendingResults = manager.pendingResults;
        Boolean value1 = value;
        com.google.android.gms.common.api.internal.a_2 call = this.apiManager;
        pendingResults.put(call, value1);
        call.a(new PendingResultRemover(manager, call));
    }
}
