/*
 * Holds the Mavericks state for the news detail screen: article content, original HTML and image
 * URLs, related news, native and banner ads, collection and offline flags, reading task, daily
 * tips, read mode, paged comments with their count and request flags, and a network-error flag.
 * newsContentState and readMode hold the Int codes of NewsContentState and ReadMode, starting at
 * LOADING and READ_MODE.
 */
package com.quadevik.mitevel.news.detail

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.quadevik.mitevel.base.data.DailyTipResult
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import app.news.NewsDetailResult
import app.news.NewsReadingTask

data class NewsDetailState(
    val content: String = "",
    val relatedNews: List<News> = emptyList(),
    val newsContentState: Int = NewsContentState.LOADING.state,
    val isCollected: Boolean = false,
    val nativeAds: List<NativeAd> = emptyList(),
    val bannerAds: List<AdView> = emptyList(),
    val newsItem: NewsDetailResult? = null,
    val isOffline: Boolean = false,
    val taskInfo: NewsReadingTask? = null,
    val dailyTips: DailyTipResult? = null,
    val readMode: Int = ReadMode.READ_MODE.mode,
    val originalHtml: String = "",
    val originalImageUrls: List<String> = emptyList(),
    val imageUrls: List<String> = emptyList(),
    val comments: List<NewsComment> = emptyList(), // 评论列表
    val newsCommentNum: Long = 0L, // 评论数量
    val hasMoreComment: Boolean = true, // 是否还有更多评论
    val isRequestComment: Boolean = false, // 是否正在请求评论
    val readNotificationIncome:Int = 0,
    val isNetworkError: Boolean = false
) : MavericksState
