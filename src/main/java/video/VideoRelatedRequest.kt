/*
 * Body for VideoApi.relatedVideos; sends only vid, which defaults to an empty string.
 */
package video

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VideoRelatedRequest(
    @SerializedName("vid")
    private val vid: String = "",
)
