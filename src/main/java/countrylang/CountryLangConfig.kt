package countrylang

import com.google.gson.annotations.SerializedName
import com.quadevik.mitevel.base.local.data.CountryLangEntity

/**
 * The countries and languages the app offers, as shipped in assets/locate/country_lang.json;
 * [timestamp] says how new the list is, so an older copy never replaces a newer one.
 */
data class CountryLangConfig(
    @SerializedName("timestamp") val timestamp: Long = 0L,
    @SerializedName("countryLangs") val countryLangs: List<CountryLangEntity> = emptyList()
)
