/*
 * Callback receiving a WebView, possibly null, and an integer progress value.
 */
package webbridge

import android.webkit.WebView

open interface ProgressListener {
    fun onProgress(webView: WebView?, progress: Int)
}
