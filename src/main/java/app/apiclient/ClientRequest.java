/*
 * Immutable bundle of an ExceptionConverter, an integer client id and an API client; the
 * constructor only stores the three values.
 */
package app.apiclient;

public final class ClientRequest {

    public final ExceptionConverter owner;

    public final int clientId;

    public final com.google.android.gms.common.api.c_2 apiClient;

    public ClientRequest(ExceptionConverter owner, int clientId, com.google.android.gms.common.api.c_2 apiClient) {
        this.owner = owner;

        this.clientId = clientId;
        this.apiClient = apiClient;
    }
}
