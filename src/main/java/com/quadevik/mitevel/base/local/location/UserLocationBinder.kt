/*
 * Reverse-geocodes a device location into a country-language entity and hands it to the view
 * model.
 */
package com.quadevik.mitevel.base.local.location

import android.location.Geocoder
import android.location.Location
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.local.data.CountryLangEntity

class UserLocationBinder(private val location: Location, private val viewModel: CountryLanguagesViewModel) {

    fun bind() {
        val context = ContextUtils.getAppContext()
        // Asks for at most one address; a null or empty result returns without touching the view
        // model.
        val list = Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
        if (list.isNullOrEmpty()) {
            return
        }
        val locale = list.first().locale
        locale.country
        locale.language
        locale.displayCountry
        val language = locale.language
        // The country code is lowercased, while the language is kept as the locale reports it.
        val country = locale.country.lowercase()
        // Display names follow the default locale, so a German locale in Germany reads Germany -
        // German on an English device.
        val name = locale.displayCountry + " - " + locale.displayLanguage

        val locationCountry = CountryLangEntity(language, country, name, false)
        viewModel.bindUserCountryLang(locationCountry)
    }

}
