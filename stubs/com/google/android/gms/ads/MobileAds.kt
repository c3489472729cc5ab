// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), whose API module no
// registry here serves and whose ads come from an ad network host. Ads here are plain local
// placeholders: every load succeeds, a banner or native slot shows a grey box marked "Ad", a
// full-screen ad opens a dialog that can be dismissed, and a rewarded ad grants its reward.
package com.google.android.gms.ads

import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus

object MobileAds {
    private val status = InitializationStatus(mapOf("placeholder" to AdapterStatus("ready")))

    /** The stand-in needs no start: its one (placeholder) adapter is always ready. */
    @JvmStatic
    fun getInitializationStatus(): InitializationStatus = status
}
