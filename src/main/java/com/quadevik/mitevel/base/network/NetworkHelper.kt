/*
 * Keeps one API client per lowercase country code in a shared map, plus a separate plain OkHttp
 * client for feed downloads. getClient creates a country's client on first request from a
 * NetworkConfig and returns the same one afterwards, while the region delegate fills the same map
 * under the same lock. Feeds go through the shared DNS resolver but none of the API interceptors.
 */
package com.quadevik.mitevel.base.network

import com.fenmero.framework.frame.network.HttpService
import com.fenmero.framework.frame.network.NetworkManager
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.interceptor.ClientVersion
import com.quadevik.mitevel.base.network.interceptor.getClientHeader
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkHelper {
    companion object {
        val instance = NetworkHelper()
        val dns = NetworkDns.instance
        /**
         * Insertion-ordered and not thread-safe by itself; both writers lock on instance before
         * reading or filling it.
         */
        val clients = LinkedHashMap<String, HttpService>()
        val feedOkHttp by lazy {
            OkHttpClient.Builder()
                .dispatcher(Dispatcher().apply {
                    maxRequests = 128
                    maxRequestsPerHost = 15
                })
                .connectTimeout(10_000L, TimeUnit.MILLISECONDS)
                .readTimeout(10_000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10_000L, TimeUnit.MILLISECONDS)
                .connectionPool(ConnectionPool(
                    10,
                    10_000L,
                    TimeUnit.SECONDS
                ))
                .dns(dns)
                .build()
        }

        fun fetchFeed(region: String, url: String): String {
            val resp = Request
                .Builder()
                .addHeader("x-client", getClientHeader())
                .addHeader("x-ver", ClientVersion.Ver1.version.toString())
                .addHeader("x-region", region)
                .url(url)
                .get()
                .build()
                .let{ feedOkHttp.newCall(it).execute()
                }

            // A non-2xx reply, say 503, closes the response and throws with "feed content status
            // error:503"; a success with no body returns an empty string.
            if(!resp.isSuccessful) { resp.close(); throw HttpStatusException("feed content status error:${resp.code}") }

            return resp.body?.string()?:""
        }

    }

    @Synchronized
    fun getClient(): HttpService {
        // Country "ID" becomes key "id", so a country switch picks or creates that country's
        // client.
        val lang = AppLocalConfigManager.currentCountryLang.country.lowercase()
        if(clients[lang] == null) clients[lang] = NetworkManager.create(NetworkConfig(lang))
        return clients[lang]!!
    }
}
