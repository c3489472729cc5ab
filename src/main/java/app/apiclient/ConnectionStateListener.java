/*
 * Forwards connection state changes from ConnectionController to ClientManager's handler. Each
 * change becomes message code 1 carrying the connected flag as a Boolean, so it is handled on that
 * handler's thread, not the caller's.
 */
package app.apiclient;

import android.os.Handler;

public final class ConnectionStateListener implements ConnectionController.ConnectionControllerListener {
    public final ClientManager manager;

    public ConnectionStateListener(ClientManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(boolean connected) {
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(connected)));
    }
}
