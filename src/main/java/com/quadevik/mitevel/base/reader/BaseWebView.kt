/*
 * Abstract BridgeWebView base whose init makes every instance focusable, including in touch mode,
 * from construction onward.
 */
package com.quadevik.mitevel.base.reader

import android.content.Context
import android.util.AttributeSet
import com.quadevik.mitevel.base.reader.bridge.BridgeWebView

internal abstract class BaseWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BridgeWebView(context, attrs, defStyleAttr) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
