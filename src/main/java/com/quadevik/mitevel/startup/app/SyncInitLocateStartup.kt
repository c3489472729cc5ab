/*
 * Sets up country and language data after the storage and router startups, and the main thread
 * waits for it. Defaults are applied at once. The bundled country_lang.json asset is then read,
 * parsed and saved later in a background coroutine.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import assets.readAsset
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup
import countrylang.CountryLangConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SyncInitLocateStartup : AndroidStartup<Boolean>() {
    override fun waitOnMainThread(): Boolean {
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String> {
        return listOf("com.quadevik.mitevel.startup.app.SyncInitStorageStartup","com.quadevik.mitevel.startup.app.SyncInitRouterStartup")
    }

    override fun onDependenciesCompleted(startup: Startup<*>, result: Any?) {
    }

    override fun create(context: Context): Boolean {
        // Runs before the coroutine so that a current country exists right away; the network
        // startup reads it as soon as this one finishes.
        AppLocalConfigManager.initDefaultCountryLang()
        CoroutineScope(Dispatchers.IO).launch {
            // With the 500 ms delay, create returns and dependents start before the asset is read,
            // so at first they see only the defaults.
            delay(500)
            val content = ContextUtils.getAppContext().readAsset("locate/country_lang.json")
            // A Gson exception turns into null, which skips the save below rather than failing the
            // coroutine.
            val model = runCatching { getGson().fromJson(content, CountryLangConfig::class.java) }.getOrNull()
            model?.let {
                AppLocalConfigManager.saveCountryLangConfigs(it.timestamp, it.countryLangs)
            }
        }
        return true
    }
}
