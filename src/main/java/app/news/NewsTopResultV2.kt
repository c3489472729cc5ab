/*
 * Top-news result with a rec_id and articles under the key news rather than list; cacheTime has no
 * JSON name annotation and no default.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.news.export.data.News
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class NewsTopResultV2(
    @JsonField("rec_id")
    val recId: String,
    @JsonField("news")
    val news: List<News>,
    val cacheTime: Long
)
