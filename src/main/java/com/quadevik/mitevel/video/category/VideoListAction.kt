package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.video.export.data.Video

/**
 * User intents handled by the video list; each subclass carries what one request needs.
 */
sealed class VideoListAction {

    data object GetVideoCategory : VideoListAction()

    data class GetVideoCategoryByRegion(val item: CountryLangEntity) : VideoListAction()

    /**
     * Defaults describe a fresh first-page load: empty recId, page 1, refresh true.
     */
    data class GetLoadVideoList(
        val recId: String = "",
        val category: String,
        val page: Int = 1,
        val refresh: Boolean = true
    ) : VideoListAction()

    data class Like(
        val recId: String?,
        val vid: String,
        val likeStatus: Int
    ) : VideoListAction()

    /**
     * Both fields may be null, so handlers must check them before reporting.
     */
    data class Report(
        val recId: String?,
        val video: Video?
    ) : VideoListAction()

    data class GetLoadVideoForYouList(
        val recId: String = "",
        val page: Int = 1,
        val refresh: Boolean = true
    ) : VideoListAction()

    /**
     * Unlike GetLoadVideoForYouList, every field must be supplied explicitly.
     */
    data class GetActionVideoForYouList(
        val recId: String,
        val page: Int,
        val refresh: Boolean
    ) : VideoListAction()

    data class GetActionVideoList(
        val recId: String,
        val category: String,
        val page: Int,
        val refresh: Boolean
    ) : VideoListAction()
}
