package com.quadevik.mitevel.news.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd

public abstract class AdHolder(public val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * adRequested stops onItemSwiped from starting a second fetch for this holder.
     */
    public var adRequested: Boolean = false
    public var adShown: Boolean = false

    /** Set while this holder's ad request runs, so a second swipe does not start another. */
    public var isLoading: Boolean = false

    abstract fun bindNativeAd(adItemHolder: AdHolder, nativeAd: NativeAd)
}
