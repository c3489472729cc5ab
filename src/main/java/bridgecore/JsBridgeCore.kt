package bridgecore

import com.quadevik.mitevel.webview.jsbridge.manager.UrlInterceptor

/**
 * The JS bridge that JSBridgeManager asks whether a page's URL or script is the bridge's to
 * handle, rather than the web view's.
 */
interface JsBridgeCore : UrlInterceptor
