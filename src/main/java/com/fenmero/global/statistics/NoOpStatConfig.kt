package com.fenmero.global.statistics

/**
 * Fallback when no configProvider is set: userId 0, empty strings, and refresh does nothing.
 */
internal class NoOpStatConfig : StatConfig {
    override val userId: Long
        get() = 0

    override val languageCode: String
        get() = ""

    override val countryCode: String
        get() = ""

    override val deviceId: String
        get() = ""

    override fun refresh() {

    }

    override val channelSource: String
        get() = ""

    override val channelMedium: String
        get() = ""

    override val channelCampaign: String
        get() = ""
}
