/*
 * Dispatches a click by clickType. 0 shares the current news from RenderDetailFragment, 1 shares
 * from OfflineNewsDetailFragment, 2 handles BindPhoneDialog, and any other value handles
 * DownloadStartSuccessDialog. host must be the type its clickType expects, or the cast throws
 * ClassCastException.
 */
package com.quadevik.mitevel.news.detail

import android.view.View
import androidx.fragment.app.Fragment
import com.quadevik.mitevel.news.offline.detail.OfflineNewsDetailFragment
import com.quadevik.mitevel.payment.dialog.BindPhoneDialog
import com.quadevik.mitevel.video.dialog.DownloadStartSuccessDialog

class DialogClickListener(
    private val host: Fragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> (host as RenderDetailFragment).shareCurrentNewsInfo(null)

            1 -> (host as OfflineNewsDetailFragment).doShare()

            2 -> {
                val dialog = host as BindPhoneDialog
                // The keyboard is hidden even when the dialog is not cancelable, and requireView
                // throws if the dialog has no view.
                dialog.hideKeyboard(dialog.requireView())
                if (dialog.isCancelableDialog()) {
                    dialog.dismissSafely()
                }
            }

            else -> {
                val dialog = host as DownloadStartSuccessDialog
                if (dialog.isCancelableDialog()) {
                    dialog.dismissSafely()
                }
            }
        }
    }
}
