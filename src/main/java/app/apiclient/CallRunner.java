/*
 * Runnable that captures a session and a request id, and passes that id to the session's
 * runRequest method when run.
 */
package app.apiclient;

public final class CallRunner implements Runnable {
    public final ApiClientSession call;
    public final int requestId;

    public CallRunner(ApiClientSession call, int requestId) {
        this.call = call;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        call.runRequest(requestId);
    }
}
