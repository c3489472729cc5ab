/*
 * Base view holder for native ad rows. DefaultAdManager reads and sets both flags so that a holder
 * never starts a second ad load while one is running or after an ad is bound.
 */
package com.quadevik.mitevel.video.category.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd

abstract class AdViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var adLoaded: Boolean = false
    var loading: Boolean = false

    /**
     * Receives the holder explicitly, so a subclass can check the holder's concrete type before
     * binding.
     */
    abstract fun bindAd(adHolder: AdViewHolder, ad: NativeAd)
}
