/*
 * Pairs a registration request with its listener task; the callback is always the shared no-op
 * runnable, so running it does nothing.
 */
package app.apiclient;

public final class RegistrationHolder {

    public final ApiRequestHolder registration;

    public final ListenerHolderTask listener;
    public final Runnable callback;

    public RegistrationHolder(ApiRequestHolder registration, ListenerHolderTask listener) {
        NoOpRunnable runnable = NoOpRunnable.INSTANCE;
        this.registration = registration;
        this.listener = listener;
        this.callback = runnable;
    }
}
