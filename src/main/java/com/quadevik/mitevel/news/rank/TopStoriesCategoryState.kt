/*
 * Holds a category's top stories, native ads and a paging flag; isRequest and isError stay null
 * until a load sets them.
 */
package com.quadevik.mitevel.news.rank

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.quadevik.mitevel.news.export.data.News

data class TopStoriesCategoryState(
    val news: List<News> = emptyList(),
    val ads: List<NativeAd> = emptyList(),
    val hasMore: Boolean = true,
    val isRequest: Boolean? = null,
    val isError: Boolean? = null,
    val errorChange: Boolean = false
) : MavericksState
