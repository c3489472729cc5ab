/*
 * Describes one country's API client for the network framework: endpoint, timeouts, pool sizes,
 * DNS, error handler and interceptor chain, all derived from the country code passed in. The
 * framework builds a client from it, and the interceptors that need a key share one lazily read
 * AES key.
 */
package com.quadevik.mitevel.base.network

import android.content.Context
import app.network2.EncryptInterceptor
import app.network2.UserAgentInterceptor
import com.fenmero.framework.frame.network.ErrorHandler
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.verify.VerifyUtils
import com.quadevik.mitevel.base.network.interceptor.CommonHeaderInterceptor
import com.quadevik.mitevel.base.network.interceptor.StatReportInterceptor
import okhttp3.Interceptor

class NetworkConfig(val country: String) : com.fenmero.framework.frame.network.NetworkConfig{

    override val baseUrl = RegionUrls.apiBaseUrl(country)
    override val connectTimeout = 10_000L
    override val readTimeout = 10_000L
    override val writeTimeout = 10_000L
    override val keepAliveDuration = 10_000L
    override val maxIdleConnections = 10
    override val maxRequestsPerHost = 15
    override val maxRequests = 128
    override val errorHandler: ErrorHandler = ErrorHelper
    override val dns = NetworkDns.instance
    override val trustAllSsl: Boolean
        get() = false
    /**
     * Read from the application on the first access to interceptors, then reused by both
     * interceptors that take it and by every later access.
     */
    private val secretKey: String by lazy {
        VerifyUtils.getAesKey(ContextUtils.getApplication())
    }

    override val interceptors: List<Interceptor>
        get() = listOf(
            StatReportInterceptor(),
            CommonHeaderInterceptor(secretKey),
            EncryptInterceptor(baseUrl, secretKey)
        )
    override val networkInterceptors: List<Interceptor>
        get() = listOf(UserAgentInterceptor())

    /**
     * For country "de" this gives "mitevel_cookie_de", keeping each country's cookies apart.
     */
    fun cookieName() = "mitevel_cookie_${country}"

    fun cookieContext(): Context = ContextUtils.getApplication()
}
