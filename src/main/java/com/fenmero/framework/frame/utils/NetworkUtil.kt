/*
 * Reports network state from ConnectivityManager. getNetworkType reads NetworkInfo on every call
 * and maps its type and subtype to a label. isNetworkConnected and isWifiConnected use the cached
 * manager with the capabilities API from Android M and fall back to NetworkInfo below it. Lookup
 * failures become null, which each function turns into "unknown" or false.
 */
package com.fenmero.framework.frame.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

/**
 * Resolved afresh on every read, so each read sees the current NetworkInfo. Any exception here leaves
 * it null, so getNetworkType reports "unknown".
 */
private val activeNetworkInfo: NetworkInfo?
    get() = try {
        (ContextUtils.getSystemServiceOrNull(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
    } catch (t: Exception) {
        Log.e("tag_network_util", "get active network info failed", t)
        null
    }


/**
 * Resolved once and cached, unlike activeNetworkInfo; a failed lookup caches null, so later calls
 * keep returning false.
 */
private val connectivityManager: Lazy<ConnectivityManager?> = lazy {
    try {
        (ContextUtils.getSystemServiceOrNull(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
    } catch (t: Exception) {
        null
    }
}

private val telephonyManager: Lazy<TelephonyManager?> = lazy {
    try {
        ContextUtils.getSystemServiceOrNull(Context.TELEPHONY_SERVICE) as? TelephonyManager
    } catch (t: Exception) {
        null
    }
}

/**
 * Example: an LTE subtype is in neither list, so it reaches the else branch and reports "4g", as
 * does any other unlisted subtype.
 */
fun getNetworkType(): String {
    val networkInfo = activeNetworkInfo
    if (networkInfo == null) {
        return "unknown";
    }
    val type = networkInfo.type
    return when (type) {
        ConnectivityManager.TYPE_MOBILE -> {
            when (networkInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_GPRS -> {
                    "2g"
                }

                TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> {
                    "3g"
                }

                else -> {
                    "4g"
                }
            }
        }

        // Ethernet, Bluetooth and other types land in else and report "unknown", though
        // isNetworkConnected counts Ethernet and Bluetooth as connected.
        ConnectivityManager.TYPE_WIFI -> {
            "wifi"
        }

        else -> {
            "unknown"
        }
    }
}

/**
 * From M the answer depends only on the active network's transport: true for cellular, Wi-Fi,
 * Ethernet or Bluetooth, false when there is no active network or no capabilities.
 */
fun isNetworkConnected(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val connectivityManager = connectivityManager.value
        //判断网络是否已连接
        val network = connectivityManager?.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Each == true turns null capabilities into false instead of a null Boolean.
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true
    } else {
        // Queries the manager on every call rather than reading activeNetworkInfo.
        connectivityManager.value?.activeNetworkInfo?.isConnected ?: false
    }
}

fun isWifiConnected(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Unlike isNetworkConnected, a missing network is not checked here; a null manager or null
        // capabilities falls through the ?: to false.
        val network = connectivityManager.value?.activeNetwork
        val networkCapabilities = connectivityManager.value?.getNetworkCapabilities(network)
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    } else {
        // Uses the active NetworkInfo and also counts a Wi-Fi network that is still connecting.
        activeNetworkInfo.let { it != null && it.type == ConnectivityManager.TYPE_WIFI && it.isConnectedOrConnecting }
    }
}
