package androidx.work.impl.model

import adconfig.RemoteConfigImpl

/**
 * The app's feature switches (an app class kept under this package name). Money features follow
 * the remote "disable_withdraw" switch: without withdrawals the wallet and the new-user reward,
 * whose last step is a withdrawal, are hidden.
 */
object FeatureSwitches {
    fun isWalletEnabled(): Boolean = !RemoteConfigImpl.disableWithdraw

    /** Video downloads work on every device the app runs on. */
    fun isDownloadSupported(): Boolean = true

    /** Video downloads are offered unless a later switch turns them off. */
    fun isDownloadEnabled(): Boolean = true

    /** Whether search results offer a video tab beside the articles. */
    fun isVideoSearchEnabled(): Boolean = true
}

/** Whether the new-user reward (log in, invite, withdraw) is offered. */
fun isNewUserRewardEnabled(): Boolean = FeatureSwitches.isWalletEnabled()
