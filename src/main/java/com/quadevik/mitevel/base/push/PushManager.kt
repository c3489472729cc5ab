/*
 * Exposes the news and video module services, each obtained from t_2.g on first access and kept by
 * lazy for later reads.
 */
package com.quadevik.mitevel.base.push

import androidx.activity.t_2
import com.quadevik.mitevel.news.export.NewsService
import com.quadevik.mitevel.video.export.VideoService

object PushManager {

    /**
     * 新闻 module service
     */
    val newsService by lazy {
        t_2.g(
            NewsService::class.java
        )
    }

    /**
     * 视频 module service
     */
    val videoService by lazy {
        t_2.g(
            VideoService::class.java
        )
    }
}
