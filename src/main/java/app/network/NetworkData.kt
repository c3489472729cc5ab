/*
 * Device and version payload for Gson. The `versionName` default applies when Kotlin code omits
 * that argument.
 */
package app.network

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

/**
 * Gson uses this factory, not its built-in reflection, for this class.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NetworkData(
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("locate_str")
    val locateStr: String?,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("version_name")
    val versionName: String? = "v2.5.5"
)
