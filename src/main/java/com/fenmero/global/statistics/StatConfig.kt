package com.fenmero.global.statistics

/**
 * Supplies the common properties, which are read once when the shared bundle and map are first
 * built.
 */
interface StatInfoProvider {
    fun getUserId(): Long
    fun getLanguageCode(): String
    fun getCountryCode(): String
    fun getDeviceId(): String
    fun refresh()
    fun getChannelSource(): String
    fun getChannelMedium(): String
    fun getChannelCampaign(): String

    /**
     * The Mixpanel project token; while it is empty nothing is sent to Mixpanel.
     */
    fun getMixpanelToken(): String = ""
}
