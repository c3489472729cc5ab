/*
 * Shows a native ad in one of two template slots, picked when the holder is built. Each bind first
 * hides both slots, then shows the chosen one with a white background.
 */
package com.quadevik.mitevel.news.category

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.e0_2
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.visible
import com.quadevik.mitevel.news.R

class DualTemplateAdViewHolder(
    private val adSlot: Int,
    view: View
) : AdHolder(view) {
    private val firstAdView: View = view.findViewById(R.id.v1_ad)
    private val secondAdView: View = view.findViewById(R.id.v2_ad)

    override fun bindNativeAd(adItemHolder: AdHolder, nativeAd: NativeAd) {
        // Views are taken from this holder, not from adItemHolder; only the type of adItemHolder
        // is checked.
        if (adItemHolder !is DualTemplateAdViewHolder) return

        //初始化gone
        firstAdView.gone()
        // Hiding both first keeps a recycled holder from still showing a slot from an earlier
        // bind.
        secondAdView.gone()

        // Slot 1 uses the first view; any other value uses the second.
        if (adSlot == 1) {
            firstAdView.visible()

            val adFl = firstAdView.findViewById<TemplateView>(R.id.ads)
            val style = NativeTemplateStyle()
            val background =
                ColorDrawable(e0_2.l(com.quadevik.mitevel.base.R.color.white))
            style.mainBackgroundColor = background
            adFl.setStyles(style)
            adFl.setNativeAd(nativeAd)
        } else {
            secondAdView.visible()

            val adFl = secondAdView.findViewById<TemplateView>(R.id.ads)
            val style = NativeTemplateStyle()
            val background =
                ColorDrawable(e0_2.l(com.quadevik.mitevel.base.R.color.white))
            style.mainBackgroundColor = background
            adFl.setStyles(style)
            adFl.setNativeAd(nativeAd)
        }
    }
}
