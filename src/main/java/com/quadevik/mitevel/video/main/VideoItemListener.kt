package com.quadevik.mitevel.video.main

import com.quadevik.mitevel.video.export.data.Video

/**
 * 视频列表交互回调。
 */
interface VideoItemListener {
    /** 点击回调。 */
    fun onItemClick(pos: Int, video: Video)
    /** 点赞反馈。 */
    fun onItemLike(pos: Int, video: Video)
    /** 分享入口。 */
    fun onItemShare(pos: Int, video: Video)
    /** 下载动作。 */
    fun onItemDownload(pos: Int, video: Video)
    /** 曝光上报。 */
    fun onVideoExposed(video: Video)
    /** 列表项展示回调。 */
    fun onItemDisplay(pos: Int, video: Video)
    /** 视频播放进度回调 */
    fun onPlayProgress(video: Video, progress: Long)
}
