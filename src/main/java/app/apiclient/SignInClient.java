/*
 * Connection callbacks for a sign-in client built from a Context, a handler and client settings.
 * scopes are read from those settings, and clientConfig is fixed to DEFAULT_CONFIG. onConnected
 * passes this object to client's b method, q disconnects client, and r forwards its
 * ConnectionResult to failureListener. The class never assigns client or failureListener, so both
 * must be set before these callbacks fire, or they throw NullPointerException.
 */
package app.apiclient;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class SignInClient extends com.google.android.gms.signin.internal.c_2
        implements com.google.android.gms.common.api.d_2.a_2, com.google.android.gms.common.api.d_2.b_2 {
    public static final m7.b_2 DEFAULT_CONFIG = m7.e_2.a;
    public m7.f_2 client;
    public ConnectionFailureListener failureListener;
    public final Context context;
    public final Handler handler;
    public final com.google.android.gms.common.internal.d_2 clientSettings;
    public final Set scopes;
    public final m7.b_2 clientConfig;

    public SignInClient(Context context, h7.h_2 handler, com.google.android.gms.common.internal.d_2 clientSettings) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        scopes = clientSettings.b;
        clientConfig = DEFAULT_CONFIG;
    }

    @Override
    public final void onConnected() {
        client.b(this);
    }

    @Override
    public final void q(int cause) {
        client.disconnect();
    }

    /**
     * Any failureListener that is not a ConnectionFailureHandler fails here with
     * ClassCastException.
     */
    @Override
    public final void r(ConnectionResult result) {
        ((ConnectionFailureHandler) failureListener).handleConnectionFailure(result);
    }
}
