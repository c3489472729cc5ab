package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import videomodel.VideoItem
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

/**
 * One page of video search results. total counts the videos still to come; above zero means
 * another page can be asked for with recId.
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
