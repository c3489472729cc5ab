package callback

/**
 * The page host (the web view activity) as the web view's clients and the bridge methods see it.
 * Nothing is passed on while isActive() is false.
 */
interface WebViewCallback {
    fun isActive(): Boolean

    fun onPageStarted()

    fun onPageFinished(url: String?)

    fun onProgress(progress: Int)

    /** The main frame failed to load. */
    fun onReceivedError()

    fun onReceivedSslError() = onReceivedError()

    /** A request the page made through the bridge failed. */
    fun onRequestError()

    fun closeWindow()

    fun setTitleColor(color: Int)

    fun setNavigationBarVisible(show: Boolean)
}
