package com.quadevik.mitevel.base.reader

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The WebView an article is read in (see reader.WebViewPool). A tap on an image goes to the
 * [OnImageClickListener]; a link the page opens goes first to [OnUrlClickListener.shouldOverrideUrl],
 * then to [OnUrlClickListener.onUrlClick] with the WebView hit-test type of what was tapped
 * (5 an image, 7 a link, 8 a linked image); a finished page goes to the [OnPageListener].
 */
class ReaderWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    interface OnImageClickListener {
        fun onImageClick(url: String?)

        fun onCustomView(value: String?)
    }

    interface OnPageListener {
        fun onPageFinished(view: WebView?, url: String?)
    }

    interface OnUrlClickListener {
        /** True when the url is handled here and the WebView must not load it. */
        fun onUrlClick(urlType: Int, url: String?): Boolean

        /** Asked first; true stops the url before [onUrlClick]. */
        fun shouldOverrideUrl(url: String?): Boolean
    }

    private var imageClickListener: OnImageClickListener? = null
    private var urlClickListener: OnUrlClickListener? = null
    private var pageListener: OnPageListener? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageListener?.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                val listener = urlClickListener ?: return false
                if (listener.shouldOverrideUrl(url)) return true
                return listener.onUrlClick(hitTestResult.type, url)
            }
        }
    }

    fun setCustomViewListener(listener: OnImageClickListener?) {
        imageClickListener = listener
    }

    fun setUrlClickListener(listener: OnUrlClickListener?) {
        urlClickListener = listener
    }

    fun setPageFinishedListener(listener: OnPageListener?) {
        pageListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val hit = hitTestResult
            if (hit.type == HitTestResult.IMAGE_TYPE) {
                imageClickListener?.onImageClick(hit.extra)
            }
        }
        return super.onTouchEvent(event)
    }
}
