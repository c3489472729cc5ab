/*
 * Callback interface with a single method that receives a ConnectionResult.
 */
package app.apiclient;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionResultListener {
    void onConnectionResult(ConnectionResult result);
}
