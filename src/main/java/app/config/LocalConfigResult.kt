/*
 * Carries a versioned local configuration parsed from JSON: one CountryLangEntity under "default",
 * a list of them under "list", and a Long "version".
 */
package app.config

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.base.local.data.CountryLangEntity

@JsonAdapter(value = ExtReflectiveTypeAdapterFactory::class)
data class LocalConfigResult(
    @SerializedName("version") val version: Long,
    @SerializedName("default") val defaultConfig: CountryLangEntity,
    @SerializedName("list") val configs: List<CountryLangEntity>
)
