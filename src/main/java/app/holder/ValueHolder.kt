/*
 * Gives callers access to the app's startup configuration object.
 */
package app.holder

import com.quadevik.mitevel.base.config.StartupConfig

interface ValueHolder {
    fun getConfig():StartupConfig
}
