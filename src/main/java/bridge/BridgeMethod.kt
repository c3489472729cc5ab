package bridge

import bridgehandler.BridgeHandler

/**
 * A native method the page can call through the JS bridge: the bridge finds it by getMethodName(),
 * reads the call's data as Req and hands the answer (Res) to the callback.
 */
interface BridgeMethod<Req, Res> {

    fun handleMethodCall(request: Req, callback: BridgeHandler.Callback)

    fun getMethodName(): String
}
