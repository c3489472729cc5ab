package com.quadevik.mitevel.video.main

import adconfig.RemoteConfigImpl
import cc.CountryFlag

/** The countries the app supports, each with its flag, as the title bar shows them. */
internal fun RemoteConfigImpl.getCountryFlags(): List<CountryFlag> = countryFlags
