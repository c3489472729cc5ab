/*
 * Payload of VideoApi.videoDetail wrapping one Video with its order id and ts; hasLoadSuccess has
 * no serialized name and defaults to false.
 */
package video

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.video.export.data.Video

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VideoDetailResult (
    @SerializedName("order_id")
    private var orderId: String,
    @SerializedName("ts")
    private var ts: Long = 0,
    @SerializedName("video")
    var video: Video,
    var hasLoadSuccess: Boolean = false
)
