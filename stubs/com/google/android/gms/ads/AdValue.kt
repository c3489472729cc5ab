// Stand-in for AdMob's paid-event types (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads

/** Revenue of one impression, in micro-units of [currencyCode]. */
class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}
