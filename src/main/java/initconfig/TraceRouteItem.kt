package initconfig

import com.google.gson.annotations.SerializedName

/** One host the init worker traces the route to, named in its report. */
class TraceRouteItem(
    @SerializedName("name") private val name: String = "",
    @SerializedName("host") private val host: String = ""
) {
    fun name(): String = name
    fun host(): String = host
}
