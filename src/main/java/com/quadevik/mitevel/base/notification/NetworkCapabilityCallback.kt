/*
 * Reports connectivity to ConnectionLiveData: true only once a network has both internet and
 * validated capabilities, and false when a network is lost; other capability changes post nothing.
 */
package com.quadevik.mitevel.base.notification

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkCapabilityCallback(val liveData: ConnectionLiveData) :
    ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            liveData.postValue(true)
        }
    }

    override fun onLost(network: Network) {
        liveData.postValue(false)
    }
}
