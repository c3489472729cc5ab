/*
 * Receives the result of a bitmap load, as PushBitmapTarget reports it.
 */
package com.quadevik.mitevel.base

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapLoaded(bitmap: Bitmap)
    fun onBitmapFailed()
}
