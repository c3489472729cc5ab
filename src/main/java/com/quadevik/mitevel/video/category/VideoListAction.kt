/*
 * Sealed set of requests a video list screen can send: loading categories, optionally for one
 * region, loading pages of a category or the for-you list, and liking or reporting a video.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.video.export.data.Video

sealed class VideoListAction {

    data object GetVideoCategory : VideoListAction()

    data class GetVideoCategoryByRegion(val country: CountryLangEntity) : VideoListAction()

    /**
     * The defaults describe a first-page refresh: empty recId, page 1 and refresh true.
     */
    data class LoadVideoList(
        val category: String,
        val recId: String = "",
        val page: Int = 1,
        val refresh: Boolean = true
    ) : VideoListAction()

    data class LikeVideo(
        val recId: String?,
        val vid: String,
        val likeStatus: Int
    ) : VideoListAction()

    /**
     * reportVideo takes a non-null recId and Video, so both nulls must be handled before it is
     * called.
     */
    data class ReportVideo(
        val recId: String?,
        val video: Video?
    ) : VideoListAction()

    data class LoadVideoForYouList(
        val recId: String = "",
        val page: Int = 1,
        val refresh: Boolean = true
    ) : VideoListAction()

    /**
     * Unlike LoadVideoForYouList, every field must be supplied explicitly.
     */
    data class Load(
        val recId: String,
        val page: Int,
        val refresh: Boolean
    ) : VideoListAction()

    data class LoadCategory(
        val recId: String,
        val page: Int,
        val category: String,
        val refresh: Boolean
    ) : VideoListAction()
}
