// Stand-in for AdMob's AdRequest (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
