/*
 * Runs page-to-native calls for a web view. callNative posts each JSON message to the main thread,
 * where dispatch parses it. dispatch then looks up the BridgeMethod registered under the message's
 * name, converts data to that method's request type and calls the method. The method answers
 * through a ResponseCallback bound to the call's callback_id, which serializes a JSResponse and
 * evaluates it in the page on the main thread.
 */
package jsbridge

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import bridge.BridgeMethod
import bridgehandler.BridgeHandler
import com.fenmero.framework.frame.network.GsonHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quadevik.mitevel.webview.base.WebViewContext
import com.quadevik.mitevel.webview.jsbridge.data.JSResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The object the web view adds as its JavaScript interface. The page calls
 * `window.<interfaceName>.callNative(json)` with `{"method": name, "callback_id": id, "data": {...}}`;
 * the registered BridgeMethod of that name gets the data read as its request type, and its answer
 * goes back as a JSResponse through `window.onNativeResponse('<json>')`.
 */
class JsBridge(private val webView: WebViewContext) {

    private val methods = HashMap<String, BridgeMethod<Any?, Any?>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    fun register(method: BridgeMethod<*, *>) {
        // Registering a second method with the same name replaces the first.
        methods[method.getMethodName()] = method as BridgeMethod<Any?, Any?>
    }

    fun loadJavascript(js: String) {
        webView.evaluateJavascript(js, ValueCallback { })
    }

    @JavascriptInterface
    fun callNative(message: String) {
        // Methods marked JavascriptInterface run on a WebView background thread, so the work moves
        // to the main thread before it touches the map or the web view.
        mainHandler.post { dispatch(message) }
    }

    private fun dispatch(message: String) {
        val call = try {
            JsonParser.parseString(message).asJsonObject
        } catch (e: RuntimeException) {
            Log.e(TAG, "callNative, bad message: $message")
            // No callback id can be read from bad JSON, so the page gets no answer at all.
            return
        }
        // A missing or non-primitive callback_id becomes the empty string, and the answer still
        // goes out under it.
        val callbackId = call.get("callback_id")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val callback = ResponseCallback(callbackId)
        val name = call.get("method")?.takeIf { it.isJsonPrimitive }?.asString
        if (name.isNullOrEmpty()) {
            callback.onError(JSResponse.JSError.REQUEST_METHOD_NAME_NULL)
            return
        }
        val method = methods[name]
        if (method == null) {
            callback.onError(JSResponse.JSError.CLIENT_NO_REGISTER_HANDLE_METHOD)
            return
        }
        val request = try {
            // When data is absent it is read as an empty JSON object, not as null.
            val data = call.get("data") ?: JsonObject()
            GsonHolder.gson.fromJson<Any?>(data, requestType(method))
        } catch (e: RuntimeException) {
            callback.onError(JSResponse.JSError.CLIENT_HANDLE_REQUEST_DATA_PARSE_ERROR)
            return
        }
        try {
            method.handleMethodCall(request, callback)
        } catch (e: Exception) {
            Log.e(TAG, "callNative, $name failed: $e")
            callback.onError(JSResponse.JSError.CLIENT_ERROR)
        }
    }

    /** The Req argument the method's class gives BridgeMethod; Any when it names none. */
    private fun requestType(method: BridgeMethod<*, *>): Type {
        // Walks from the method's class up through its superclasses and returns the first type
        // argument of a directly implemented BridgeMethod; for a class GetUser :
        // BridgeMethod<UserReq, UserResp> it returns UserReq.
        var type: Class<*>? = method.javaClass
        while (type != null) {
            type.genericInterfaces.forEach {
                if (it is ParameterizedType && it.rawType == BridgeMethod::class.java) {
                    return it.actualTypeArguments[0]
                }
            }
            type = type.superclass
        }
        return Any::class.java
    }

    private inner class ResponseCallback(private val callbackId: String) : BridgeHandler.Callback {
        override fun onSuccess(data: Any?) {
            send(JSResponse(callbackId = callbackId, data = data))
        }

        override fun onError(error: JSResponse.JSError) {
            send(JSResponse<Any>(code = error.code, message = error.message, callbackId = callbackId))
        }

        private fun send(response: JSResponse<*>) {
            // Backslashes are doubled before quotes are escaped, so the JSON fits inside a
            // single-quoted JS string; in the other order, the backslash added before each quote
            // would be doubled too. Posting keeps evaluateJavascript on the main thread even when
            // a method answers from another thread.
            val json = GsonHolder.gson.toJson(response).replace("\\", "\\\\").replace("'", "\\'")
            mainHandler.post { loadJavascript("javascript:window.onNativeResponse('$json')") }
        }
    }

    companion object {
        private const val TAG = "tag_web_view_js_bridge"
    }
}
