/*
 * Search results page with a rec_id, an isNext value held as an Int rather than a Boolean, and
 * articles under search_news, each defaulting to empty or zero.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.news.export.data.News
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class SearchNewsResponse(
    @JsonField("rec_id")
    var recId: String = "",
    @JsonField("is_next")
    var isNext: Int = 0,
    @JsonField("search_news")
    var searchNews: List<News> = mutableListOf()
)
