/*
 * Glide target that forwards a loaded bitmap to a BitmapCallback and reports both failure and
 * clearing as onBitmapFailed.
 */
package com.quadevik.mitevel.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PushBitmapTarget(private val callback: BitmapCallback) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.onBitmapLoaded(resource)
    }

    /**
     * Clearing the request also reports failure, so the callback may hear onBitmapFailed after
     * onBitmapLoaded.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        callback.onBitmapFailed()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.onBitmapFailed()
    }
}
