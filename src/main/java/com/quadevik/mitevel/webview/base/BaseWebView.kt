/*
 * Builds a WebView subclass that applies fixed settings in its constructors, exposes a JsBridge to
 * page script under the subclass's interfaceName, and installs a CommonWebViewClient and a
 * ProgressWebChromeClient that forward page events to webViewCallback. Subclasses supply the
 * interface name and register handlers on the bridge, and both are used from the constructor
 * through initSettings. Drawing clips the view to a rounded rectangle whose eight corner radii the
 * setRadius methods replace.
 */
package com.quadevik.mitevel.webview.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import jsbridge.JsBridge
import com.fenmero.framework.frame.utils.StatusBarUtils
import callback.WebViewCallback

abstract class BaseWebView : WebView, WebViewContext {
    /**
     * Both clients check this on each event, and nothing is forwarded while it is null or not
     * active.
     */
    override var webViewCallback: WebViewCallback? = null
    var commonWebViewClient: CommonWebViewClient? = null
        private set
    var commonWebChromeClient: ProgressWebChromeClient? = null
        private set

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initSettings()
    }

    /**
     * Kotlin runs property initializers before a secondary constructor's body, so this holder
     * exists when initSettings reads jsBridge; the bridge is built on that first read and then
     * reused.
     */
    private val jsBridgeLazy = lazy { JsBridge(this@BaseWebView) }

    open val jsBridge: JsBridge
        get() = jsBridgeLazy.value

    abstract val interfaceName: String

    abstract fun registerJsBridge(jsBridge: JsBridge);

    fun initSettings() {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.setSupportMultipleWindows(true);
        settings.defaultTextEncodingName = "utf-8";
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.saveFormData = false
        settings.savePassword = false
        settings.allowFileAccess = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        // The subclass registers its handlers on the same instance that was just exposed to
        // script.
        addJavascriptInterface(jsBridge, interfaceName)
        registerJsBridge(jsBridge)

        commonWebViewClient = CommonWebViewClient(this)
        this.webViewClient = commonWebViewClient!!

        commonWebChromeClient = ProgressWebChromeClient(this)
        this.webChromeClient = commonWebChromeClient!!
    }

    /**
     * Eight values in addRoundRect order: x and y radius for top-left, top-right, bottom-right and
     * bottom-left.
     */
    private var radii = floatArrayOf(
        DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS,
        DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS
    )

    // Clips the visible area to a rectangle with rounded corners
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The canvas given to onDraw is translated by the scroll offset, so the clip starts at the
        // scroll position to stay over the visible area as the page scrolls.
        val scrollX = getScrollX()
        val scrollY = getScrollY()
        val path = Path().apply {
            addRoundRect(
                RectF(
                    scrollX.toFloat(),
                    scrollY.toFloat(),
                    scrollX + measuredWidth.toFloat(), scrollY + measuredHeight.toFloat()
                ),
                radii,
                Path.Direction.CW
            )
        }
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    fun setRadius(radius: Float) {
        radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }

    /**
     * The first four values cover the two top corners and the last four the two bottom corners, so
     * setRadius(8f, 0f) rounds only the top edge.
     */
    fun setRadius(radius: Float, webViewRadius: Float) {
        radii = floatArrayOf(radius, radius, radius, radius, webViewRadius,webViewRadius,webViewRadius,webViewRadius)
    }

    /**
     * One element rounds every corner and two split top from bottom; any other length leaves the
     * radii unchanged.
     */
    fun setRadiusArray(radiusArray: Array<Float>) {
        if (radiusArray.isEmpty()) return
        if (radiusArray.size == 1) {
            setRadius(radiusArray[0])
        } else if (radiusArray.size == 2) {
            setRadius(radiusArray[0], radiusArray[1])
        }
    }

    companion object {
        @JvmField
        val DEFAULT_RADIUS = StatusBarUtils.dpToPx(0f).toFloat()
    }
}
