/*
 * Ad holder that shows a native ad through a TemplateView, applying fixed style values before
 * setting the ad.
 */
package com.quadevik.mitevel.video.category.delegate

import android.view.View
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.fenmero.framework.frame.utils.extensions.visible
import com.quadevik.mitevel.base.R

class TemplateAdViewHolder(view: View) : AdViewHolder(view) {
    /**
     * Looked up once, at construction, in the outline view that DefaultAdManager passes in.
     */
    val templateView: TemplateView = view.findViewById(R.id.my_templatesmall)

    override fun bindAd(adHolder: AdViewHolder, ad: NativeAd) {
        // Any other holder type is ignored and nothing is shown.
        if (adHolder is TemplateAdViewHolder) {
            val styles = NativeTemplateStyle()
            styles.c = 10f
            styles.b = 11f
            styles.d = 6f
            styles.a = 11f
            val templateView = adHolder.templateView
            // The view is made visible before its styles and ad are set.
            templateView.visible()
            templateView.setStyles(styles)
            templateView.setNativeAd(ad)
        }
    }
}
