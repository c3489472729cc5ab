/*
 * Shows a push notification for the message once its image load finishes: with the bitmap on
 * success, and without an image on failure.
 */
package com.quadevik.mitevel.base.push

import android.graphics.Bitmap
import com.quadevik.mitevel.base.BitmapCallback
import com.quadevik.mitevel.base.push.data.PushMessage

class PushImageCallback(
    val message: PushMessage
): BitmapCallback {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        // Taking millis modulo Int.MAX_VALUE keeps the id within Int range; two pushes in the same
        // millisecond share an id, and the later one replaces the earlier.
        val notificationId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        PushNotifier.showNotification(notificationId, message, bitmap)
    }

    override fun onBitmapFailed() {
        val notificationId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        PushNotifier.showNotification(notificationId, message, null)
    }

}
