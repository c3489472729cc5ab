/*
 * Handles the region-changed fragment result by reading the chosen country-language entity from
 * the bundle, rebuilding the main fragment's tabs, and broadcasting the region only when an entity
 * was present.
 */
package com.quadevik.mitevel.main

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.quadevik.mitevel.base.local.data.CountryLangEntity

class RegionChangedListener(private val fragment: MainFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "key_region_changed") {
            // API 33 added the typed getParcelable overload; older versions fall back to the
            // deprecated untyped call.
            val entity = if (Build.VERSION.SDK_INT >= 33)
                bundle.getParcelable("item", CountryLangEntity::class.java)
            else
                bundle.getParcelable<CountryLangEntity>("item")
            with(fragment) {
                refreshTabs()
                entity?.let { broadcastRegion(entity) }
            }
        }
    }
}
