/*
 * Swaps a web view for a shared empty/error view when a page fails to load. Retrying restores the
 * web view before invoking the caller's retry action.
 */
package com.quadevik.mitevel.webview.component

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenmero.framework.frame.mvi.view.ViewComponent
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.ui.CommonEmptyErrorView
import com.quadevik.mitevel.webview.LikedWebView
import com.quadevik.mitevel.webview.base.BaseWebView

class ErrorComp(lifecycleOwner: LifecycleOwner, webView: LikedWebView, val emptyErrorView: CommonEmptyErrorView, val onRetry: () -> Unit) : ViewComponent(lifecycleOwner) {

    /**
     * Held as the BaseWebView supertype, since only its visibility is changed here.
     */
    val webView: BaseWebView = webView

    fun showError() {
        webView.visibility = View.GONE
        emptyErrorView.visibility = View.VISIBLE
        // Each call passes the error view a network-error icon, the page-load tip and a retry
        // label, together with the retry action below.
        CommonEmptyErrorView.setEmptyState(emptyErrorView, R.mipmap.ic_net_error, R.string.web_view_page_load_error_tip, R.string.common_retry, {
            // The retry loads the page again, so the web view comes back in place of the error.
            emptyErrorView.visibility = View.GONE
            webView.visibility = View.VISIBLE
            onRetry()
        })

    }
}
