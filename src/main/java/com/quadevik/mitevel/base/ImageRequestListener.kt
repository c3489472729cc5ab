/*
 * Glide listener that reports each load outcome to an optional callback, true on success and false
 * on failure; failures are also logged under image_loader.
 */
package com.quadevik.mitevel.base

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageRequestListener(
    private val callback: ((Boolean) -> Unit)?
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        callback?.invoke(true)
        // Returning false in both methods leaves the target update to Glide.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // e may be null, in which case the log reads load failed:null.
        Log.e("image_loader", "load failed:${e?.message}")
        callback?.invoke(false)
        return false
    }
}
