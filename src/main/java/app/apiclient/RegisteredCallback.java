/*
 * ListenerHolderTask that keeps a RegistrationBuilder and passes the listener key to the base
 * constructor.
 */
package app.apiclient;

public final class RegisteredCallback extends ListenerHolderTask {

    public final RegistrationBuilder builder;

    public RegisteredCallback(RegistrationBuilder builder, ListenerHolder.ListenerKey listenerKey) {
        super(listenerKey);
        this.builder = builder;
    }
}
