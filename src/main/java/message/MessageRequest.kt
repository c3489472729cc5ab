package message

import com.google.gson.annotations.SerializedName

/**
 * Body of the message calls: messages of one type newer than [max] (refresh) or older than [pre]
 * (load more); 0 leaves a bound open.
 */
data class MessageRequest(
    @SerializedName("pre")
    val pre: Long = 0L,
    @SerializedName("max")
    val max: Long = 0L,
    @SerializedName("type")
    val type: Int = 0
)
