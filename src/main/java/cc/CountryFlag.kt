package cc

/**
 * A supported country: its flag image, code (e.g. "KE", or "GLOBAL") and telephone prefix.
 */
data class CountryFlag(
    val flagUrl: String = "",
    val countryCode: String = "",
    val phoneCode: String = ""
)
