/*
 * Builds the network layer for the current country off the main thread, after the storage, locale
 * and remote config startups have finished. First, if d_2.h has no value yet, it is seeded from
 * AppUpdateStore. Next, the client that NetworkManager.create returns is cached in
 * NetworkHelper.clients under the country key, and xClient and xSecretClient are read. Last, the
 * API and feed hosts are registered with the shared dns helper. Any throwable is caught, so create
 * always returns true and a failure here never blocks dependents such as the push startup.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import android.net.Uri
import com.google.android.play.core.appupdate.d_2
import com.fenmero.framework.frame.network.NetworkManager
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.NetworkConfig as CountryNetworkConfig
import com.quadevik.mitevel.base.network.NetworkHelper
import com.quadevik.mitevel.base.network.interceptor.xClient
import com.quadevik.mitevel.base.network.interceptor.xSecretClient
import com.rousetime.android_startup.AndroidStartup
import java.net.UnknownHostException
import com.quadevik.mitevel.base.network.RegionUrls
import adconfig.RemoteConfigImpl
import updatestore.AppUpdateStore

/**
 * 初始化lib.network网络层
 */
class AsyncInitNetworkStartup : AndroidStartup<Boolean>() {
    override fun waitOnMainThread(): Boolean {
        return false
    }

    /**
     * Because this and waitOnMainThread both return false, create runs on a background thread and
     * the main thread does not wait for it.
     */
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String> {
        // The remote config comes first, so the first client is built with the fetched hosts.
        return listOf("com.quadevik.mitevel.startup.app.SyncInitStorageStartup","com.quadevik.mitevel.startup.app.SyncInitLocateStartup",
            "com.quadevik.mitevel.startup.app.AsyncInitRemoteConfigStartup")
    }

    override fun create(context: Context): Boolean {
        val appUpdateConfig = d_2.h
        // The stored value is applied only while value is still null, so a value set earlier is
        // never overwritten.
        if (appUpdateConfig.value == null) {
            // load the stored value; refresh it when nothing has been stored yet
            val cachedValue = AppUpdateStore().cachedValue
            appUpdateConfig.value = cachedValue
            if (cachedValue.isNullOrEmpty()) {
                appUpdateConfig.refresh()
            }
        }
        val dns = NetworkHelper.dns
        try {
            // Lowercasing lets "US" and "us" map to the same key, both in clients and in the
            // RegionUrls lookups.
            val countryKey = AppLocalConfigManager.currentCountryLang.country.lowercase()
            val countryNetworkConfig = CountryNetworkConfig(countryKey)
            // A client is built only once per country key, and later runs for the same key reuse
            // the cached one.
            if(NetworkHelper.clients[countryKey] == null){
                val retrofit = NetworkManager.create(
                    countryNetworkConfig,
                )
                NetworkHelper.clients[countryKey] = retrofit
            }
            // warm up
            xClient.value
            xSecretClient.value
            val start = System.currentTimeMillis()
            // host is null when the parsed URL has no host part, such as a relative path, so each
            // addHost call below is guarded by let.
            val baseUrl = Uri.parse(RegionUrls.apiBaseUrl(countryKey)).host
            val secondaryUrl = Uri.parse(RegionUrls.feedBaseUrl(countryKey)).host
            baseUrl?.let { dns.addHost(it) }
            secondaryUrl?.let { dns.addHost(it) }
            val end = System.currentTimeMillis()
        } catch (e: Throwable) {
            e.toString()
            // This branch runs only when debug is enabled and the failure is an unresolved host;
            // every other throwable is swallowed without a report.
            if (RemoteConfigImpl.enableDebug && e is UnknownHostException) {
                try {
                    dns.addHost("")
                } catch (e: Throwable) {
                    HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_ERROR_UNKNOWN_HOST).apply {
                        uriKey.set("")
                        errorKey.set(e)
                    }.report()
                }
            }
        }
        return true
    }
}
