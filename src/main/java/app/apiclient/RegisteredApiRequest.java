/*
 * ApiRequestHolder that also keeps a RegistrationBuilder; the listener holder and method key go to
 * the base constructor.
 */
package app.apiclient;

public final class RegisteredApiRequest extends ApiRequestHolder {

    public final RegistrationBuilder builder;

    public RegisteredApiRequest(RegistrationBuilder builder, ListenerHolder listenerHolder, int methodKey) {
        super(listenerHolder, methodKey);
        this.builder = builder;
    }

}
