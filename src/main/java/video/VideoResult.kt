package video

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.video.export.data.Video

/**
 * has_more and list come from the server; cacheTime has no SerializedName.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VideoResult (
    @SerializedName("rec_id")
    val recId: String,

    @SerializedName("has_more")
    val hasMore: Boolean,

    @SerializedName("list")
    val videos: List<Video>,

    val cacheTime: Long
) {
    companion object {
        /**
         * The copy that goes into the video list cache, stamped with the time it was stored.
         */
        fun withCacheTime(result: VideoResult, cacheTime: Long): VideoResult =
            result.copy(cacheTime = cacheTime)
    }
}
