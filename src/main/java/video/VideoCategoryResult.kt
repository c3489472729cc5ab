/*
 * Payload of VideoApi.videoCategory: the category names read from the JSON list key.
 */
package video

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VideoCategoryResult(
    @SerializedName("list")
    var category: List<String>
)
