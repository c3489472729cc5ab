/*
 * Runs an ApiMethod against a session's client and reports the outcome to taskSource. A Status
 * failure is first turned into an ApiException by ApiExceptionMapper.toApiException and then
 * passed to taskSource.c. A runtime exception goes to c directly. A DeadObjectException is
 * rethrown without reporting anything to taskSource. track stores taskSource in the tracker's
 * pendingTasks and passes a TaskRemover to taskSource.a.b; its onComplete removes that entry. The
 * wrapped call supplies both the required features and the auto-resolve flag, through
 * requiredFeatures and hasFeatures.
 */
package app.apiclient;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2.e_2;
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper;

import java.util.Map;

public final class ApiMethodTask extends ApiCallBase {
    public final ApiMethod call;
    public final ApiExceptionMapper exceptionMapper;
    public final o7.h_2 taskSource;

    public ApiMethodTask(int type, ApiMethod call, o7.h_2 taskSource, ApiExceptionMapper exceptionMapper) {
        super(type);
        this.taskSource = taskSource;
        this.call = call;
        this.exceptionMapper = exceptionMapper;
        // Type 2 with hasFeatures set is rejected at construction. For example, new
        // ApiMethodTask(2, call with hasFeatures true, ...) throws IllegalArgumentException.
        if (type == 2 && call.hasFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void reportFailure(Status status) {
        // getClass() forces a NullPointerException when exceptionMapper is null, even though
        // toApiException is called statically.
        exceptionMapper.getClass();
        ApiException exception = ApiExceptionMapper.toApiException(status);
        taskSource.c(exception);
    }

    @Override
    public final void reportException(RuntimeException exception) {
        taskSource.c(exception);
    }

    @Override
    public final void run(ApiClientSession session) throws DeadObjectException {
        o7.h_2 taskSource = this.taskSource;
        try {
            call.execute((e_2) session.client, taskSource);
        } catch (DeadObjectException exception) {
            // Rethrown as is, unlike TaskApiCall.run, which reports the failure to taskSource
            // before rethrowing.
            throw exception;
        } catch (RemoteException exception) {
            // Other remote errors become a Status through ExceptionConverter.toStatus, and
            // reportFailure then wraps that Status as an ApiException.
            reportFailure(ExceptionConverter.toStatus(exception));
        } catch (RuntimeException exception) {
            taskSource.c(exception);
        }
    }

    @Override
    public final void track(PendingCallTracker manager, boolean value) {
        Map pendingTasks = manager.pendingTasks;
        Boolean value1 = Boolean.valueOf(value);
        o7.h_2 taskSource = this.taskSource;
        pendingTasks.put(taskSource, value1);
        TaskRemover listener = new TaskRemover(manager, taskSource);
        taskSource.a.b(listener);
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ApiClientSession session) {
        return call.hasFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiClientSession session) {
        return call.requiredFeatures;
    }
}
