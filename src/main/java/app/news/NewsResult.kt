/*
 * A page of news read from JSON, holding a rec_id string, a has_more flag and the articles under
 * list.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.news.export.data.News
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

/**
 * Built with no arguments, it holds an empty rec_id, hasMore false and an empty list.
 */
@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class NewsResult(
    @JsonField("rec_id")
    var recId: String = "",
    @JsonField("has_more")
    var hasMore: Boolean = false,
    @JsonField("list")
    var news: List<News> = mutableListOf()
)
