package com.quadevik.mitevel.base.reader.bridge

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The reader's web view base: a plain WebView that the reader's pages are shown in; their script
 * bridges are added by the screens that use it.
 */
open class BridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
