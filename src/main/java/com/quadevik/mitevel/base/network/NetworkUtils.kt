package com.quadevik.mitevel.base.network

import android.content.Context
import com.fenmero.framework.frame.utils.isNetworkConnected as hasConnectedNetwork

/**
 * Whether the device has a connected network, under the names the screens ask it by; the check
 * itself is frame.utils' isNetworkConnected (the application's connectivity service).
 */
object NetworkUtils {
    fun isNetworkConnected(context: Context): Boolean = hasConnectedNetwork()

    fun isNetWorkConnected(context: Context): Boolean = hasConnectedNetwork()

    fun isNetworkAvailable(context: Context): Boolean = hasConnectedNetwork()

    fun isConnected(context: Context): Boolean = hasConnectedNetwork()
}
