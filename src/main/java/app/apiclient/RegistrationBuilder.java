/*
 * Mutable holder for register and unregister callers, listener holder and limit.
 */
package app.apiclient;

public final class RegistrationBuilder<A, L> {

    public RemoteCaller registerMethod;
    public RemoteCaller unregisterMethod;

    public ListenerHolder listenerHolder;

    public int limit;

}
