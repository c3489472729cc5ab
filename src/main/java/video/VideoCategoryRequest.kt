/*
 * Body for VideoApi.videoCategory, sending country and lang; each defaults to an empty string.
 */
package video

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VideoCategoryRequest (
    @SerializedName("country")
    private val country: String = "",

    @SerializedName("lang")
    private val lang: String = ""
)
