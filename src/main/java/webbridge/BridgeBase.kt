/*
 * Base for objects exposed to page JavaScript: send hands its data to the subclass's handleMessage
 * and returns a fixed string, while response runs the ReplyCallback stored under its id on the
 * main thread.
 */
package webbridge

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface

abstract class BridgeBase(
    callbacks: HashMap<String, ReplyCallback>
) {
    val callbacks: Map<String, ReplyCallback> = callbacks
    val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun send(data: String, callbackId: String): String {
        handleMessage(data)
        return "it is default response"
    }

    @JavascriptInterface
    fun response(data: String, responseId: String) {
        // Empty ids are skipped; an id with no callback posts a task that does nothing.
        if (!TextUtils.isEmpty(responseId)) {
            mainHandler.post {
                callbacks[responseId]?.onReply()
            }
        }
    }

    abstract fun handleMessage(jsonParams: String)

}
