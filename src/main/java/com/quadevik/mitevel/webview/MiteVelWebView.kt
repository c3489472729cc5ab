package com.quadevik.mitevel.webview

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.utils.toJsonOrNull
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.webview.component.ErrorComp
import com.quadevik.mitevel.webview.jsbridge.data.NativeMessageType
import com.quadevik.mitevel.webview.jsbridge.manager.JSBridgeManager
import df.NativeMessage
import ye.WebViewCallback
import ze.MiteVelWebViewBinding

@Route(path = "/webview/h5page", name = "h5页面")
class MiteVelWebView : BaseActivity<MiteVelWebViewBinding>(), WebViewCallback {

    @JvmField
    @Autowired(name = "extra_url")
    var url: String? = null

    private var savedTopPadding: Int = DEFAULT_INT
    private var errorComp: ErrorComp? = null

    override fun initComponents() {
        val webView = binding.webView
        val errorView = binding.errorView
        val webViewLifecycle = ErrorComp(
            lifecycleOwner = this,
            webView = webView,
            errorView = errorView
        ) {
            loadInitialUrl()
        }
        webViewLifecycle.lifecycle.addObserver(webViewLifecycle)
        this.errorComp = webViewLifecycle
    }

    override fun initViews() {
        val topBar = binding.topBar
        setImmerseLayout(topBar)
        binding.topBar.setRightDisable()

        binding.webView.setWebViewCallback(this)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.topBar.setBackCallback {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun loadInitialUrl() {
        url?.let {
            binding.webView.loadUrl(it)
        }
    }

    fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        val jsBridge = binding.webView.jsBridge
        val json = message.toJsonOrNull()
        if (json.isNullOrEmpty()) {
            Log.e("tag_web_view_js_bridge", "notifyNativeMessage, message is empty")
            return
        }
        val js = "javascript:window.notifyMessage('${json}')"
        com.fenmero.framework.frame.utils.runOnUiThread { jsBridge.loadJavascript(js) }
    }

    override fun retryError() {
        errorComp?.showError()
    }

    override fun showProgress() {
        binding.progressIndicator.visibility = View.VISIBLE
    }

    override fun isAlive(): Boolean {
        return isDestroyed.not()
    }

    override fun setTopBarColor(color: Int) {
        binding.topBar.setBackgroundColor(color)
    }

    override fun setImmerseMode(isImmerse: Boolean) {
        if (isImmerse) {
            binding.root.fitsSystemWindows = true
            binding.root.setPadding(
                binding.root.paddingStart,
                savedTopPadding,
                binding.root.paddingEnd,
                binding.root.paddingBottom
            )
            binding.topBar.visibility = View.VISIBLE
        } else {
            binding.topBar.visibility = View.GONE
            // Remember the top padding so it can be restored when immerse mode is turned back on
            savedTopPadding = binding.root.paddingTop
            binding.root.setPadding(
                binding.root.paddingStart,
                0,
                binding.root.paddingEnd,
                binding.root.paddingBottom
            )
            binding.root.fitsSystemWindows = false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (event!!.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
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

    override fun inflateBinding(): MiteVelWebViewBinding {
        return MiteVelWebViewBinding.inflate(layoutInflater)
    }

    override fun onProgressChanged(progress: Int) {
        if (progress >= 100) {
            binding.progressIndicator.visibility = View.GONE
        }
        binding.progressIndicator.setProgressCompat(progress, true)
    }

    override fun closePage() {
        finish()
    }

    override fun retryEmpty() {
        errorComp?.showError()
    }

    override fun onPageTitleReceived(title: String?) {
        title?.let {
            JSBridgeManager.instance.shouldInterceptUrl(it)
            binding.topBar.setTitle(binding.webView.title ?: "")
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
