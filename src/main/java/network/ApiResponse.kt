package network

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope {"code":…,"msg":…,"data":…}; code 200 means success.
 */
data class ApiResponse<T>(
    val code: Int = 0,
    @SerializedName("msg")
    val message: String? = null,
    val data: T? = null
) {
    fun data(): T? = data
}
