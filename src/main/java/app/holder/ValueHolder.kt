package app.holder

import app.startup.StartupConfig

/**
 * Gives access to the StartupConfig that this holder carries.
 */
interface ValueHolder {
    fun getConfig():StartupConfig
}
