/*
 * Makes one remote call on a client and may throw RemoteException.
 */
package app.apiclient;

import android.os.RemoteException;

public interface RemoteCaller<T, U> {

    void call(com.google.android.gms.common.api.a_2.e_2 client, Object argument) throws RemoteException;

}
