/*
 * Adapts an Android Handler to the Executor interface: each submitted runnable is posted to the
 * handler and runs on that handler's looper thread.
 */
package app.apiclient;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(h7.h_2 handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
