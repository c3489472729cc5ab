/*
 * Declares locale and language accessors, a per-process setup hook, and an empty-locale fallback.
 */
package com.fenmero.global.locale.language

import java.util.Locale

interface LocaleManager {

    val locale: Locale

    val language: String

    fun ensureProcessName()

    companion object Defaults {
        val EMPTY_LOCALE = Locale("")

    }
}
