/*
 * Tells the listener to dismiss before delegating, with the same arguments, to
 * ShareManager.shareLinkWithImage, which performs the actual link share.
 */
package com.quadevik.mitevel.base.share.manager

import android.app.Activity
import com.quadevik.mitevel.base.share.data.ShareChannel
import app.share.ShareListener

internal fun ShareManager.shareImageLinkAction(
    shareCallback: ShareListener,
    activity: Activity,
    channel: ShareChannel,
    text: String,
    link: String,
) {
    shareCallback.onDismiss()
    shareLinkWithImage(activity, channel, text, link, shareCallback)
}
