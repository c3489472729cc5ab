/*
 * Holds an update-check response parsed by Gson, with each field bound to a snake_case JSON key
 * through SerializedName.
 */
package app.update

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

/**
 * Only the release version code, update title, update message and minimum version code can be read
 * from outside. The other fields stay private but still count in the generated equals, hashCode
 * and toString. minVersionCode is the only nullable field, so its key may be absent.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class UpdateResult(
    @SerializedName("inner_version_code")
    private val innerVersionCode: Int,
    @SerializedName("inner_version_name")
    private val innerVersionName: String,
    @SerializedName("install_package_url")
    private val installPackageUrl: String,
    @SerializedName("market_package_url")
    private val marketPackageUrl: String,
    @SerializedName("package_signature")
    private val packageSignature: String,
    @SerializedName("patch_package_url")
    private val patchPackageUrl: String,
    @SerializedName("release_version_code")
    val releaseVersionCode: Int,
    @SerializedName("release_version_name")
    private val releaseVersionName: String,
    @SerializedName("update_channel")
    private val updateChannel: Int,
    @SerializedName("update_message")
    val updateMessage: String,
    @SerializedName("update_title")
    val updateTitle: String,
    @SerializedName("update_type")
    private val updateType: Int,
    @SerializedName("min_version_code")
    val minVersionCode: Int?
)
