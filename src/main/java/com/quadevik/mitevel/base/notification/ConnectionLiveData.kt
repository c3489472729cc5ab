/*
 * Publishes as a LiveData Boolean whether the active network is connected. When the LiveData
 * becomes active, it posts the current state at once and then registers a network callback chosen
 * by API level. When it becomes inactive, it unregisters that callback, so callbacks exist only
 * while observers are active.
 */
package com.quadevik.mitevel.base.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.MutableLiveData

class ConnectionLiveData(context: Context) : MutableLiveData<Boolean>() {

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    private val connectivityManager:
            ConnectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    /**
     * Matches networks with cellular or Wi-Fi transport; it is used only below API 24.
     */
    private val requestBuilder =
        NetworkRequest.Builder().addTransportType(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ).addTransportType(
            NetworkCapabilities.TRANSPORT_WIFI
        )
    /**
     * Set in onActive and read in onInactive. LiveData calls onInactive only after onActive, so it
     * is initialized by then.
     */
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback


    private val mBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                val isConnected = networkInfo?.isConnected == true
                postValue(isConnected)
            }
        }

    override fun onActive() {
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected = networkInfo?.isConnected == true
        // postValue hands the value to the main thread, so observers may receive it after onActive
        // returns.
        postValue(isConnected)
        // API 24 and up follows the system default network. API 23 and below register against
        // requestBuilder's transports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetworkCapabilityCallback(this).also { connectivityManagerCallback = it }.run {
                connectivityManager.registerDefaultNetworkCallback(this)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val request = requestBuilder.build()
            NetworkCapabilityCallback(this).also { connectivityManagerCallback = it }.run {
                connectivityManager.registerNetworkCallback(
                    request,
                    this
                )
            }
        } else {
            NetworkAvailabilityCallback(this).also { connectivityManagerCallback = it }.run {
                connectivityManager.registerNetworkCallback(requestBuilder.build(), this)
            }
        }
    }

    override fun onInactive() {
        // Each onActive stores a fresh callback, so this removes the one registered most recently.
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }
}
