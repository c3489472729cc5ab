/*
 * Fetches the country-language configs from the server and syncs them into the local table, the
 * view model state and the saved config manager. On any failed call or null payload, it applies
 * the reset reducer, which marks the result false.
 */
package com.quadevik.mitevel.base.local.location

import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.db.DBManager
import network.ApiResult

class RemoteLocalConfigLoader(private val viewModel: CountryLanguagesViewModel) {

    suspend fun load() {
        val result = viewModel.appHttpService().getLocalConfig()
        if (result is ApiResult.Success) {
            val configResult = result.data.data
            if (configResult != null) {
                // A non-null result whose config list is null or empty returns without any state
                // update.
                if (!configResult.configs.isNullOrEmpty()) {
                    configResult.configs?.apply {
                        // The table is cleared and refilled only when its row count differs from
                        // the size of the fetched list.
                        if (DBManager.getCommonDao().count() != this.size) {
                            DBManager.getCommonDao().deleteAll()
                            this.forEach {
                                DBManager.getCommonDao().insert(it)
                            }
                        }
                        viewModel.updateState(RemoteLocalConfigUpdate(configResult))
                        AppLocalConfigManager.saveCountryLangConfigs(configResult.version, this)
                    }
                }
                return
            }
        }
        viewModel.updateState(RemoteLocalConfigReset)
    }

}
