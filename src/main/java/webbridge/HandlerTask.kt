/*
 * Runnable posted to the main thread by BridgeImpl.handler. The WebViewHost's local handler for a
 * name wins over the WebBridge's handler of that name, and a name found in neither is dropped.
 */
package webbridge

/**
 * 提交到ui线程，进程handler的处理
 */
internal class HandlerTask constructor(
    private val bridgeImp: BridgeImpl,
    private val handlerName: String,
    private val data: String,
    private val callbackId: String,
) : Runnable {
    override fun run() {
        val webView = bridgeImp.mWebView
        if (webView.localMessageHandlers.containsKey(handlerName)) {
            val messageHandler = webView.localMessageHandlers[handlerName]!!
            webView.getContext()
            messageHandler.invoke()
        } else {
            val bridge = bridgeImp.mBridge
            // Checked only when the host has no local handler under this name.
            if (bridge.messageHandlers.containsKey(handlerName)) {
                val messageHandler = bridge.messageHandlers[handlerName]!!
                webView.getContext()
                messageHandler.invoke()
            }
        }
    }

}
