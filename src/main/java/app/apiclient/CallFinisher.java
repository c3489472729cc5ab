/*
 * Runnable that puts off the call to the session's finish method until it is run.
 */
package app.apiclient;

public final class CallFinisher implements Runnable {
    public final ApiClientSession call;

    public CallFinisher(ApiClientSession call) {
        this.call = call;
    }

    @Override
    public final void run() {
        call.finish();
    }
}
