/*
 * Glide target that passes a loaded bitmap or a failure on to a BitmapCallback2.
 */
package com.quadevik.mitevel.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareBitmapTarget(private val callback: BitmapCallback2) :
    CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.onResourceReady(resource)
    }

    /**
     * Clearing is ignored, so the callback hears nothing if the request is cleared before it
     * finishes.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.onLoadFailed()
    }
}
