// Stand-in for the AdMob SDK's initialization status (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.initialization

/** The state of each ad network adapter, keyed by adapter class name. */
class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)

class AdapterStatus(val description: String)
