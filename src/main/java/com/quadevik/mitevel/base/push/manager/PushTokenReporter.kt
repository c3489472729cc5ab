package com.quadevik.mitevel.base.push.manager

/**
 * Reports the device's push tokens (FCM and TPNS) to the server: as they arrive, by fetching them
 * again (with a three-minute debounce), or from the copies kept locally.
 */
interface PushTokenReporter {
    fun reportFCMToken(token: String)

    fun getFCMPushTokenAndReport()

    /** True when the server took the token. */
    suspend fun reportFCMTokenFromLocal(token: String): Boolean

    fun getXgPushTokenAndReport()

    fun reportXGToken(token: Any)

    /** True when the server took the token. */
    suspend fun reportXGTokenFromLocal(token: String): Boolean
}
