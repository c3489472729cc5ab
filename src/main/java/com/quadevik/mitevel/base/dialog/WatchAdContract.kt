/*
 * Contract a watch-ad sheet exposes. setVideo returns the WatchAdDialog itself so calls can chain.
 */
package com.quadevik.mitevel.base.dialog

import androidx.fragment.app.FragmentManager
import com.quadevik.mitevel.video.export.data.Video

interface WatchAdContract {
    fun show2(fragmentManager: FragmentManager)
    fun isShown(): Boolean
    fun dismiss()
    fun setTitle(value:String)
    fun setDesc(value:String)
    fun setVideo(video: Video): WatchAdDialog
    fun setListener(listener: WatchAdListener)
}
