package config

import com.quadevik.remoteConfig.BooleanConfig
import com.quadevik.remoteConfig.RemoteConfigOwner

/** Remote switches the main screen reads. */
object AppRemoteConfig : RemoteConfigOwner {
    private val disableOpenAd by BooleanConfig("disable_open_ad", false)

    /** The app-open ad may show unless the remote switch "disable_open_ad" is on. */
    val appOpenAdEnabled: Boolean
        get() = !disableOpenAd
}
