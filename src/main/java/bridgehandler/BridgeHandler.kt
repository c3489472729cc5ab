package bridgehandler

import com.quadevik.mitevel.webview.jsbridge.data.JSResponse

/**
 * Answers one bridge call back to the page.
 */
interface BridgeHandler {

    interface Callback {
        /** Sends data to the page with code SUCCESS. */
        fun onSuccess(data: Any?)

        /** Sends the error's code and message to the page. */
        fun onError(error: JSResponse.JSError)

        /** A result is a successful answer. */
        fun onResult(data: Any?) = onSuccess(data)
    }
}
