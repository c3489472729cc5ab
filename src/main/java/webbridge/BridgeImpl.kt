/*
 * Adds a JavaScript-callable handler entry point: a non-empty handler name is wrapped in a
 * HandlerTask and posted to the main thread, where it is dispatched to a MessageHandler.
 */
package webbridge

import android.text.TextUtils
import android.webkit.JavascriptInterface

/**
 * 和web进行桥接
 */
class BridgeImpl(
    callbacks: HashMap<String, ReplyCallback>,
    val mBridge: WebBridge,
    val mWebView: WebViewHost) : BridgeBase(callbacks) {

    override fun handleMessage(data: String) {

    }

    @JavascriptInterface
    fun handler(handlerName: String, data: String, callbackId: String) {
        if (TextUtils.isEmpty(handlerName)) {
            return
        }
        mainHandler.post(HandlerTask(this, handlerName, data, callbackId))
    }

}
