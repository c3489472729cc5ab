package androidx.work.impl.model

/**
 * Which optional main tabs the app offers (the app's helper, under the name the tab
 * configuration uses). Both show; the remote switch "disable_reward_page" can still hide
 * Benefits (see TabConfig).
 */
object TabUtils {
    @JvmStatic
    fun isVideoVisible(): Boolean = true

    @JvmStatic
    fun isRewardPageVisible(): Boolean = true
}
