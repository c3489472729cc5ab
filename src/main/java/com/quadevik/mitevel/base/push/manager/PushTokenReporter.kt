package com.quadevik.mitevel.base.push.manager

/**
 * Reports the device's push tokens (FCM and TPNS) to the server and keeps them locally.
 */
interface PushTokenReporter {
    /** Stores and reports a new FCM token. */
    fun reportFCMToken(token: String)

    /** Fetches the FCM token and reports it, at most once every 3 minutes. */
    fun getFCMPushTokenAndReport()

    /** Reports a stored FCM token; true when the server took it. */
    suspend fun reportFCMTokenFromLocal(token: String): Boolean

    /** Reads the TPNS token and reports it, at most once every 3 minutes. */
    fun getXgPushTokenAndReport()

    /** Stores and reports a new TPNS token. */
    fun reportXGToken(token: Any)

    /** Reports a stored TPNS token; true when the server took it. */
    suspend fun reportXGTokenFromLocal(token: String): Boolean
}
