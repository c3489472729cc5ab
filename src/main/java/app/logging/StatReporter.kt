package app.logging

import bridge.BridgeMethod
import bridgehandler.BridgeHandler
import com.quadevik.mitevel.webview.stat.WebViewStatEvent

/**
 * Bridge method "stat": reports the page's event (its "eventName" and the rest as params) as a
 * web view report event; a call without an event name is dropped.
 */
class StatReporter : BridgeMethod<Map<String, Any?>, Any> {

    override fun handleMethodCall(request: Map<String, Any?>, callback: BridgeHandler.Callback) {
        val eventName = request["eventName"]?.toString() ?: return
        WebViewStatEvent(WebViewStatEvent.Action.REPORT).apply {
            eventNameAttr.set(eventName)
            params.set(request - "eventName")
            reportEvent()
        }
    }

    override fun getMethodName() = "stat"
}
