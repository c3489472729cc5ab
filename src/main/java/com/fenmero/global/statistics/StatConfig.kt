package com.fenmero.global.statistics

/**
 * Supplies the common properties, which are read once when the shared bundle and map are first
 * built.
 */
interface StatConfig {
    val userId: Long
    val languageCode: String
    val countryCode: String
    val deviceId: String
    fun refresh()
    val channelSource: String
    val channelMedium: String
    val channelCampaign: String
}
