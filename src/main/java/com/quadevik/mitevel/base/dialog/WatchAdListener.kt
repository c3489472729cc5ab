/*
 * Receives WatchAdDialog confirm clicks: onConfirm first, then onResult with the video.
 */
package com.quadevik.mitevel.base.dialog

interface WatchAdListener {
    fun onResult(resultInfo: Any)
    fun onConfirm()

}
