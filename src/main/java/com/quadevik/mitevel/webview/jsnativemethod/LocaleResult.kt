/*
 * Pairs the language and country codes, written to JSON as language_code and country_code.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class LocaleResult(
    @SerializedName("language_code")
    val languageCode: String,
    @SerializedName("country_code")
    val countryCode: String
)
