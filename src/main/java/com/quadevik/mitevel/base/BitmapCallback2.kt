/*
 * Callback contract that delivers either a decoded Bitmap or a load failure.
 */
package com.quadevik.mitevel.base

import android.graphics.Bitmap

interface BitmapCallback2 {
    fun onResourceReady(resource: Bitmap)
    fun onLoadFailed()
}
