package com.fenmero.ads.admob

/**
 * Function object that builds a new RewardAdManager on every call.
 */
internal object RewardAdManagerInstanceFactory : () -> RewardAdManager {
    override fun invoke() = RewardAdManager()
}
