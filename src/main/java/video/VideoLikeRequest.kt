/*
 * Body for VideoApi.likeVideo: the rec_id and vid plus an integer status, all required with no
 * defaults.
 */
package video

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VideoLikeRequest (
    @SerializedName("rec_id")
    private val recId: String,
    @SerializedName("vid")
    private val vid: String,
    @SerializedName("status")
    private val status: Int
)
