package initconfig

import com.google.gson.annotations.SerializedName

/**
 * The init worker's network check (app_init_config): url checks and trace routes written into one
 * report, uploaded gzipped with a PUT when upload is on. Everything is off until the key says so.
 */
class NetworkCheck(
    @SerializedName("url_check_enabled") private val urlCheckEnabled: Boolean = false,
    @SerializedName("url_checks") private val urlChecks: List<UrlCheckItem>? = null,
    @SerializedName("trace_route_enabled") private val traceRouteEnabled: Boolean = false,
    @SerializedName("trace_routes") private val traceRoutes: List<TraceRouteItem>? = null,
    @SerializedName("upload_enabled") private val uploadEnabled: Boolean = false,
    @SerializedName("upload_url") private val uploadUrl: String = "",
    @SerializedName("upload_authorization") private val uploadAuthorization: String = ""
) {
    fun urlCheckEnabled(): Boolean = urlCheckEnabled
    fun urlChecks(): List<UrlCheckItem> = urlChecks ?: emptyList()
    fun traceRouteEnabled(): Boolean = traceRouteEnabled
    fun traceRoutes(): List<TraceRouteItem> = traceRoutes ?: emptyList()
    fun uploadEnabled(): Boolean = uploadEnabled
    fun uploadUrl(): String = uploadUrl
    fun uploadAuthorization(): String = uploadAuthorization
}
