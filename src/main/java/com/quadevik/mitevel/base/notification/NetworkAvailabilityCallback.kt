/*
 * Posts true to the ConnectionLiveData when any network becomes available and false when one is
 * lost, using postValue so the callback thread may differ from the main thread.
 */
package com.quadevik.mitevel.base.notification

import android.net.ConnectivityManager
import android.net.Network

class NetworkAvailabilityCallback(val liveData: ConnectionLiveData) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        liveData.postValue(true)
    }

    override fun onLost(network: Network) {
        liveData.postValue(false)
    }
}
