/*
 * Receives the country-language entry the user picked from a list.
 */
package com.quadevik.mitevel.base.local.location

import com.quadevik.mitevel.base.local.data.CountryLangEntity

interface CountryLangView {
    fun onCountryLangSelected(entity: CountryLangEntity)
}
