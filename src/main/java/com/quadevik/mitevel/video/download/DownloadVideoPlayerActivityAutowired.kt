/*
 * Copies the two route extras from the activity's intent into its fields when inject is called.
 * videoId keeps its current value when extra_vid is absent, while downloadVideo is overwritten,
 * even with null.
 */
package com.quadevik.mitevel.video.download

import androidx.activity.t_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadevik.mitevel.video.export.data.DownloadVideo

open class `DownloadVideoPlayerActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = t_2.g(SerializationService::class.java)
        // Throws ClassCastException when target is another type.
        val substitute = target as DownloadVideoPlayerActivity
        val extras = substitute.intent.extras
        substitute.videoId = extras?.getString("extra_vid", substitute.videoId) ?: substitute.videoId
        val downloadVideo = substitute.intent.getParcelableExtra<DownloadVideo>("extra_video")
        substitute.downloadVideo = downloadVideo
    }
}
