/*
 * Handles share dialog outcomes for MeFragment. Every callback first calls the fragment's
 * cancelJob. After that, a not-installed error or a successful share shows a toast, while
 * dismissal and failure do nothing more.
 */
package com.quadevik.mitevel.user.me

import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel
import app.share.ShareListener
import toast.ToastUtils

class ShareCallback(
        private val fragment: MeFragment
) : ShareListener {

    override fun onDismiss() {
        fragment.cancelJob()
    }

    override fun onChannelClicked(channel: ShareChannel, errorCode: Int) {
        fragment.cancelJob()
        // 1: the app of the channel is not installed
        if (errorCode == 1) {
            val uninstallText = fragment.getString(
                    R.string.share_no_install,
                    when (channel) {
                        ShareChannel.FB -> "FaceBook"
                        ShareChannel.WHATSAPP -> "WhatsApp"
                        ShareChannel.MESSENGER -> "Messenger"
                        else -> fragment.getString(R.string.share_more)
                    })
            ToastUtils.toast(uninstallText)
        }
    }

    override fun onShareSucceeded(channel: ShareChannel) {
        fragment.cancelJob()
        val  successText = fragment.getString(R.string.share_thanks_invite)
        ToastUtils.toast(successText)
    }

    override fun onShareFailed(channel: ShareChannel) {
        fragment.cancelJob()
    }
}
