/*
 * Web view abstraction the bridge uses; HandlerTask searches its localMessageHandlers before the
 * bridge's own.
 */
package webbridge

import android.content.Context

interface WebViewHost {
    fun getContext(): Context
    fun loadUrl(url: String)
    val localMessageHandlers: Map<String, MessageHandler>
    fun addJavascriptInterface(`object`: Any, name: String)
}
