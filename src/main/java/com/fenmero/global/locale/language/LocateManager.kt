/*
 * Holds one LocaleManagerImpl, created on the first getLocateManager call under lazy's
 * synchronized initialization.
 */
package com.fenmero.global.locale.language

val locateManagerLazy = lazy { LocaleManagerImpl() }

fun getLocateManager(): LocaleManager {
    return locateManagerLazy.value
}
