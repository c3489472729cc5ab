package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import videomodel.VideoItem
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

/**
 * One page of video search results; total counts what is left after this page, so more than zero
 * means another page.
 */
@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class SearchPage(
    @JsonField("rec_id")
    var recId: String = "",
    @JsonField("total")
    var total: Int = 0,
    @JsonField("videos")
    var videos: List<VideoItem> = mutableListOf()
)
