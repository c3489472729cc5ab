/*
 * Fallback provider used when no configProvider is set: strings are empty, the user id is 0,
 * refresh does nothing, and the inherited empty Mixpanel token keeps Mixpanel off.
 */
package com.fenmero.global.statistics

internal class NoOpStatConfig : StatInfoProvider {
    override fun getUserId(): Long = 0

    override fun getLanguageCode(): String = ""

    override fun getCountryCode(): String = ""

    override fun getDeviceId(): String = ""

    override fun refresh() {

    }

    override fun getChannelSource(): String = ""

    override fun getChannelMedium(): String = ""

    override fun getChannelCampaign(): String = ""
}
