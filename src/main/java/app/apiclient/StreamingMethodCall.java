/*
 * ApiMethod whose invoke passes the client and taskSource unchanged to the remote call held by an
 * ApiMethodDelegate. The features, the auto-resolve flag and methodType go to the ApiMethod
 * constructor.
 */
package app.apiclient;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.a_2.e_2;

public final class StreamingMethodCall extends ApiMethod {
    public final ApiMethod.ApiMethodDelegate callback;

    public StreamingMethodCall(ApiMethod.ApiMethodDelegate callback, Feature[] features, boolean autoResolveMissingFeatures, int methodType) {
        super(features, autoResolveMissingFeatures, methodType);
        this.callback = callback;
    }

    @Override
    public final void invoke(e_2 client, o7.h_2 taskSource) throws RemoteException {
        callback.remoteCall.call((e_2) client, taskSource);
    }
}
