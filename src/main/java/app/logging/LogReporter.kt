package app.logging

import android.util.Log
import bridge.BridgeMethod
import bridgehandler.BridgeHandler

/**
 * Bridge method "log": writes what the page sends to the log; the page gets no answer.
 */
class LogReporter : BridgeMethod<Map<String, Any?>, Any> {

    override fun handleMethodCall(request: Map<String, Any?>, callback: BridgeHandler.Callback) {
        Log.i("tag_web_view", "page log: $request")
    }

    override fun getMethodName() = "log"
}
