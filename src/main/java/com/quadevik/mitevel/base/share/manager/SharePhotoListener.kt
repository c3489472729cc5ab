/*
 * Receives a loaded bitmap and opens the Facebook share dialog with it. The bitmap is wrapped in
 * SharePhotoContent tagged with hashtag. Results are routed to the manager's callbackManager and
 * facebookCallback.
 */
package com.quadevik.mitevel.base.share.manager

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.quadevik.mitevel.base.BitmapCallback2
import com.quadevik.mitevel.base.share.data.ShareChannel
import app.share.ShareListener

class SharePhotoListener(
    val hashtag: String,
    val activity: FragmentActivity,
    val manager: ShareManager,
    val shareCallback: ShareListener,
    val channel: ShareChannel,
) : BitmapCallback2 {

    override fun onLoadFailed() {
        // If loading fails, the listener gets onChannelClicked(channel, 0) and the manager's
        // pendingCallback is cleared.
        shareCallback.onChannelClicked(channel, 0)
        manager.pendingCallback = null
    }

    override fun onResourceReady(bitmap: Bitmap) {
        val photo = SharePhoto.Builder().setBitmap(bitmap).build()
        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .setShareHashtag(ShareHashtag.Builder().setHashtag(hashtag).build())
            .build()
        val shareDialog = ShareDialog(activity)
        shareDialog.registerCallback(manager.callbackManager, manager.facebookCallback)
        // The listener is told to dismiss before the dialog is shown.
        shareCallback.onDismiss()
        shareDialog.show(content)
    }
}
