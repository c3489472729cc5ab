/*
 * A BaseWebView subclass that exposes native handlers to page scripts under the bridge name
 * "liked_bridge" and drops empty URLs. registerJsBridge puts each handler on the JsBridge it is
 * given. Handlers that take this get the view itself, so they can act on it, such as closing the
 * window or changing the title colour. The others are built without arguments.
 */
package com.quadevik.mitevel.webview

import jsbridge.JsBridge
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.quadevik.mitevel.webview.base.BaseWebView
import com.quadevik.mitevel.webview.jsnativemethod.CloseWindowHandler
import com.quadevik.mitevel.webview.jsnativemethod.CopyToClipboardHandler
import com.quadevik.mitevel.webview.jsnativemethod.DeeplinkSupportHandler
import com.quadevik.mitevel.webview.jsnativemethod.GetDeviceInfo
import com.quadevik.mitevel.webview.jsnativemethod.GetJsNativeMethod
import com.quadevik.mitevel.webview.jsnativemethod.GetLocaleInfo
import com.quadevik.mitevel.webview.jsnativemethod.GetStatusBarHeight
import com.quadevik.mitevel.webview.jsnativemethod.GetToken
import com.quadevik.mitevel.webview.jsnativemethod.NavigationBar
import com.quadevik.mitevel.webview.jsnativemethod.PostJsNativeMethod
import com.quadevik.mitevel.webview.jsnativemethod.Report
import com.quadevik.mitevel.webview.jsnativemethod.SetTitleColor
import com.quadevik.mitevel.webview.jsnativemethod.ShareCommonLink
import app.logging.LogReporter
import app.logging.StatReporter

class LikedWebView : BaseWebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Every call builds new handler instances, so a second JsBridge passed here gets its own
     * separate set.
     */
    override fun registerJsBridge(jsBridge: JsBridge) {
        jsBridge.register(PostJsNativeMethod(this))
        jsBridge.register(GetJsNativeMethod(this))
        jsBridge.register(SetTitleColor(this))
        jsBridge.register(LogReporter())
        jsBridge.register(StatReporter())
        jsBridge.register(GetToken())
        jsBridge.register(CloseWindowHandler(this))
        jsBridge.register(GetLocaleInfo())
        jsBridge.register(DeeplinkSupportHandler())
        jsBridge.register(GetDeviceInfo())
        jsBridge.register(GetStatusBarHeight())
        jsBridge.register(SetTitleColor(this))
        jsBridge.register(CopyToClipboardHandler())
        jsBridge.register(NavigationBar(this))
        jsBridge.register(ShareCommonLink())
        jsBridge.register(Report())
    }

    /**
     * A fixed string is returned on every read, so the name page scripts use must match it
     * exactly.
     */
    override val interfaceName: String
        get() = "liked_bridge"

    /**
     * An empty URL is logged under tag_web_view and never reaches the base loadUrl, so the current
     * page stays as it was.
     */
    override fun loadUrl(url: String) {
        if (url.isEmpty()) {
            Log.e("tag_web_view", "loadUrl, url is empty")
            return
        }
        super.loadUrl(url)
    }

}
