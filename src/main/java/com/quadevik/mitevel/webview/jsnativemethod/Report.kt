/*
 * Turns the page's report call into a WebViewStatEvent. Only requests whose type equals
 * ReportType.FIREBASE.type and that carry params are logged, under the given event name. Any other
 * type, or a null params map, is ignored without a reply.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.quadevik.mitevel.webview.stat.WebViewStatEvent
import bridge.BridgeMethod

class Report : BridgeMethod<ReportMethodRequest, Any> {

    override fun handleMethodCall(
        request: ReportMethodRequest,
        callback: bridgehandler.BridgeHandler.Callback
    ) {
        if (request.type == ReportType.FIREBASE.type) {
            val params = request.params ?: return
            val statEvent = WebViewStatEvent(WebViewStatEvent.Action.REPORT)
            statEvent.eventNameAttr.set(request.eventName)
            statEvent.params.set(params)
            statEvent.reportEvent()
        }
    }

    override fun getMethodName() = "report"
}
