/*
 * Base for calls that report their result through a task source; subclasses supply execute, and
 * run maps what it throws. A RemoteException becomes a Status via ExceptionConverter.toStatus and
 * reaches taskSource.c wrapped in an ApiException. A RuntimeException goes to c unwrapped.
 */
package app.apiclient;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall extends ApiCallBase {
    public final o7.h_2 taskSource;

    public TaskApiCall(int type, o7.h_2 taskSource) {
        super(type);
        this.taskSource = taskSource;
    }

    @Override
    public final void reportFailure(Status status) {
        ApiException exception = new ApiException(status);
        taskSource.c(exception);
    }

    @Override
    public final void reportException(RuntimeException exception) {
        taskSource.c(exception);
    }

    @Override
    public final void run(ApiClientSession session) throws DeadObjectException {
        try {
            execute(session);
        } catch (DeadObjectException exception) {
            // The failure is reported before the rethrow, so taskSource receives it even though
            // the exception still propagates to run's caller.
            reportFailure(ExceptionConverter.toStatus(exception));
            throw exception;
        } catch (RemoteException exception) {
            reportFailure(ExceptionConverter.toStatus(exception));
        } catch (RuntimeException exception) {
            taskSource.c(exception);
        }
    }

    public abstract void execute(ApiClientSession session) throws RemoteException;
}
