/*
 * Provider contract, extending ARouter's IProvider, exposing the video list fragment, first-frame
 * loading and loading by video id.
 */
package com.quadevik.mitevel.video.export

import com.alibaba.android.arouter.facade.template.IProvider
import com.quadevik.mitevel.video.main.VideoListFragment

interface VideoService : IProvider {

    fun loadFirstFrameData()
    val vFragment: VideoListFragment

    fun tryLoadVideo(vid: String)
}
