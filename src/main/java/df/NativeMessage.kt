package df

import com.google.gson.annotations.SerializedName

/**
 * A message the native side posts to the page (window.notifyMessage): its content and its type,
 * one of NativeMessageType's msgType values.
 */
data class NativeMessage<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("msg_type")
    val msgType: String
)
