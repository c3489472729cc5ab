// Stand-in for Google's native-ads templates (com.google.android.ads.nativetemplates), a sample
// source module that no registry serves: a frame that shows a native ad as a plain placeholder.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val headline = TextView(context)
    private var nativeAd: NativeAd? = null

    init {
        addView(headline, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setStyles(styles: NativeTemplateStyle) {
        styles.mainBackgroundColor?.let { background = it }
        if (styles.a > 0f) headline.textSize = styles.a
    }

    /** Shows the ad's headline; null leaves the slot empty. */
    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
        headline.text = nativeAd?.headline ?: ""
    }
}

/** How a TemplateView looks: its background and text sizes in sp (0 keeps the default). */
class NativeTemplateStyle {
    var mainBackgroundColor: ColorDrawable? = null
    var a: Float = 0f
    var b: Float = 0f
    var c: Float = 0f
    var d: Float = 0f
}
