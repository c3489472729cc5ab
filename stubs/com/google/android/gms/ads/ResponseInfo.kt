// Stand-in for AdMob's ResponseInfo (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads

/** Which ad source filled a request; the stand-in's source is the local placeholder. */
class ResponseInfo(
    val loadedAdapterResponseInfo: AdapterResponseInfo?,
    val mediationAdapterClassName: String?
) {
    companion object {
        internal val PLACEHOLDER = ResponseInfo(AdapterResponseInfo("placeholder"), "placeholder")
    }
}

class AdapterResponseInfo(val adSourceName: String)
