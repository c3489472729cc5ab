/*
 * Read-only page of news whose fields are all required, plus cacheTime, which has no JSON name
 * annotation and so uses its property name as its key.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.news.export.data.News
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class NewsResultV2(
    @JsonField("rec_id")
    val recId: String,
    @JsonField("has_more")
    val hasMore: Boolean,
    @JsonField("list")
    val news: List<News>,
    val cacheTime: Long
) {
    /**
     * Leaves out the news list and cacheTime, though the generated equals and hashCode still
     * compare both.
     */
    override fun toString(): String = "NewsResultV2(recId='$recId', hasMore=$hasMore)"
}
