package com.quadevik.mitevel.video.category

import com.google.android.ads.nativetemplates.NativeTemplateStyle as TemplateStyle

import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.appcompat.app.e0_2

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.video.R
import com.quadevik.mitevel.video.category.delegate.AdViewHolder

class VideoAdViewHolder(view: View) : AdViewHolder(view) {
    override fun bindAd(holder: AdViewHolder, ad: NativeAd) {
        // Any other AdViewHolder subtype is ignored.
        if (holder is VideoAdViewHolder) {
            itemView.findViewById<View>(R.id.root_view).show()
            val template = itemView.findViewById<TemplateView>(R.id.ads)
            // The template gets a white main background from the base module's colors.
            val styles = TemplateStyle()
            styles.mainBackgroundColor = ColorDrawable(
                e0_2.l(com.quadevik.mitevel.base.R.color.white)
            )
            // Styles are set before the ad.
            template.setStyles(styles)
            template.setNativeAd(ad)
        }
    }
}
