/*
 * Binds a native ad into the small template view of this holder's layout, after setting four size
 * values on a template style.
 */
package com.quadevik.mitevel.news.category

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import android.view.View
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.fenmero.framework.frame.utils.extensions.visible
import com.quadevik.mitevel.base.R

public class AdViewHolder(view: View) : AdHolder(view) {
     val templateView: TemplateView = view.findViewById(R.id.my_templatesmall)
    override fun bindNativeAd(adItemHolder: AdHolder, nativeAd: NativeAd) {
        // The ad goes onto the passed holder's template view, not this holder's; any other holder
        // type is silently skipped.
        val item = adItemHolder as? AdViewHolder ?: return
        val style = NativeTemplateStyle()
        style.b = 11f
        style.c = 10f
        style.d = 6f
        style.a = 11f
        item.templateView.visible()
        item.templateView.setStyles(style)
        item.templateView.setNativeAd(nativeAd)
    }
}
