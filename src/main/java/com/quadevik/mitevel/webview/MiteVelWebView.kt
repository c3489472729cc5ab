/*
 * An ARouter-routed activity that shows the page given as extra_url in a web view and serves as
 * that view's WebViewCallback. initViews builds the error component, enables cookies, sets up the
 * back handling and then loads the url. Pause and resume are sent to page scripts as NativeMessage
 * JSON through window.notifyMessage. The callback methods drive the progress bar, the title and
 * the immersive layout.
 */
package com.quadevik.mitevel.webview

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.viewbinding.ViewBinding
import com.fenmero.framework.frame.utils.toJsonOrNull
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.webview.component.ErrorComp
import com.quadevik.mitevel.webview.jsbridge.data.NativeMessageType
import com.quadevik.mitevel.webview.jsbridge.manager.JSBridgeManager
import df.NativeMessage
import callback.WebViewCallback
import ze.MiteVelWebViewBinding

@Route(path = "/webview/h5page", name = "h5页面")
class MiteVelWebView : BaseActivity(), WebViewCallback {

    @JvmField
    @Autowired(name = "extra_url")
    var url: String? = null

    private var savedTopPadding: Int = DEFAULT_INT
    private var errorComp: ErrorComp? = null

    private val webBinding get() = binding as MiteVelWebViewBinding

    /**
     * The trailing lambda is the error component's retry action. It calls loadInitialUrl, so a
     * retry reloads the launch url rather than the page the user navigated to.
     */
    fun initComponents() {
        val webView = webBinding.webView
        val errorView = webBinding.errorView
        val webViewLifecycle = ErrorComp(
            lifecycleOwner = this,
            webView = webView,
            emptyErrorView = errorView
        ) {
            loadInitialUrl()
        }
        webViewLifecycle.lifecycle.addObserver(webViewLifecycle)
        this.errorComp = webViewLifecycle
    }

    override fun initViews() {
        // This runs first so errorComp already exists before the first load can report an error.
        initComponents()
        val topBar = webBinding.topBar
        setImmerseLayout(topBar)
        webBinding.topBar.setRightDisable()

        webBinding.webView.webViewCallback = this

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are enabled only for this web view instance, so embedded content
        // from other domains can keep its cookies.
        cookieManager.setAcceptThirdPartyCookies(webBinding.webView, true)
        // The back button steps through web history first and closes the activity only when no
        // history is left, the same as the hardware back key in onKeyDown.
        webBinding.topBar.backCallback = {
            if (webBinding.webView.canGoBack()) {
                webBinding.webView.goBack()
            } else {
                finish()
            }
        }
        loadInitialUrl()
    }

    fun loadInitialUrl() {
        // A null url loads nothing and leaves the view blank.
        url?.let {
            webBinding.webView.loadUrl(it)
        }
    }

    fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        val jsBridge = webBinding.webView.jsBridge
        val json = toJsonOrNull(message)
        if (json.isNullOrEmpty()) {
            Log.e("tag_web_view_js_bridge", "notifyNativeMessage, message is empty")
            return
        }
        // The JSON is placed inside a single-quoted JavaScript string, so the page's notifyMessage
        // receives it as text.
        val js = "javascript:window.notifyMessage('${json}')"
        // The script is posted to the UI thread, so callers on other threads can still notify the
        // page.
        com.fenmero.framework.frame.utils.runOnUiThread { jsBridge.loadJavascript(js) }
    }

    override fun onReceivedError() {
        errorComp?.showError()
    }

    override fun onPageStarted() {
        webBinding.progressIndicator.visibility = View.VISIBLE
    }

    /**
     * Reports true until the activity is destroyed.
     */
    override fun isActive(): Boolean {
        return isDestroyed.not()
    }

    override fun setTitleColor(color: Int) {
        webBinding.topBar.setBackgroundColor(color)
    }

    /**
     * Worked case: the bar is visible with top padding 72. Turning immersion off saves 72 and sets
     * the padding to 0. Turning it off again while the bar is GONE keeps 72 instead of overwriting
     * it with 0. Turning it back on restores 72.
     */
    override fun setNavigationBarVisible(isImmerse: Boolean) {
        if (isImmerse) {
            webBinding.root.fitsSystemWindows = true
            webBinding.root.setPadding(
                webBinding.root.paddingStart,
                savedTopPadding,
                webBinding.root.paddingEnd,
                webBinding.root.paddingBottom
            )
            webBinding.topBar.visibility = View.VISIBLE
        } else {
            // Remember the top padding so it can be restored when immerse mode is turned back on
            if (webBinding.topBar.visibility != View.GONE) {
                savedTopPadding = webBinding.root.paddingTop
            }
            webBinding.topBar.visibility = View.GONE
            webBinding.root.setPadding(
                webBinding.root.paddingStart,
                0,
                webBinding.root.paddingEnd,
                webBinding.root.paddingBottom
            )
            webBinding.root.fitsSystemWindows = false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // This branches on the event's own keyCode rather than the keyCode parameter.
        return when (event!!.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (webBinding.webView.canGoBack()) {
                    webBinding.webView.goBack()
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        val native2Js = NativeMessage("onPause", NativeMessageType.MSG_LIFECYCLE.msgType)
        notifyNativeMessage(native2Js)
    }

    override fun onResume() {
        super.onResume()
        val native2Js = NativeMessage("onResume", NativeMessageType.MSG_LIFECYCLE.msgType)
        notifyNativeMessage(native2Js)
    }

    override fun createBinding(): ViewBinding {
        return MiteVelWebViewBinding.inflate(layoutInflater)
    }

    override fun onProgress(progress: Int) {
        // At 100 the bar is hidden, but its progress is still updated below.
        if (progress >= 100) {
            webBinding.progressIndicator.visibility = View.GONE
        }
        webBinding.progressIndicator.setProgressCompat(progress, true)
    }

    override fun closeWindow() {
        finish()
    }

    override fun onRequestError() {
        errorComp?.showError()
    }

    /**
     * A null url skips both the interception check and the title update. A null page title becomes
     * an empty title.
     */
    override fun onPageFinished(url: String?) {
        url?.let {
            JSBridgeManager.instance.shouldInterceptUrl(it)
            webBinding.topBar.setTitle(webBinding.webView.title ?: "")
        }
    }

    companion object {
        /**
         * Initial savedTopPadding value: if immersion is turned on before it was ever turned off,
         * the top padding becomes 0.
         */
        private const val DEFAULT_INT = 0
    }
}
