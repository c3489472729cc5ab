/*
 * Shared singleton Runnable whose run() does nothing; RegistrationHolder uses it as its callback.
 */
package app.apiclient;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }

}
