package video

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

/**
 * Shared by videoList and forYouList. Defaults ask for page 1 with 20 items and state 0; a null
 * count is left out of the body.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VideoRequest(
    @SerializedName("rec_id")
    private val recId: String = "",
    @SerializedName("page")
    private val page: Int = 1,
    @SerializedName("count")
    private val count: Int? = 20,
    @SerializedName("category")
    private val category: String = "",
    @SerializedName("media_id")
    private val mediaId: String = "",
    @SerializedName("country")
    private val country: String = "",
    @SerializedName("lang")
    private val lang: String = "",
    @SerializedName("state")
    private val state: Int = 0,
)
