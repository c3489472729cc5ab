/*
 * Wraps one OkHttp client and a Retrofit instance on top of it, both configured from the given
 * settings. The constructor stores the config and builds a CookieManager, whose cookie store later
 * becomes the client's cookie jar. Neither client exists until the first get, post or create call.
 * get and post run blocking calls on the caller's thread and return the raw body text. create
 * returns Retrofit service proxies that decode responses with the shared Gson and the config's
 * error handler.
 */
package com.fenmero.framework.frame.network

import com.fenmero.framework.frame.network.cookie.CookieManager
import com.quadevik.mitevel.base.network.NetworkConfig as AppNetworkConfig
import app.network.gson.NetworkGsonConverterFactory
import app.network2.TimeoutInterceptor
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class NetworkManager(config: AppNetworkConfig) : HttpService {
    private val config: NetworkConfig
    override val cookieManager: CookieManager
    /**
     * Built lazily on first use, after init has set cookieManager, which the cookie jar line below
     * depends on.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = config.maxRequests
        dispatcher.maxRequestsPerHost = config.maxRequestsPerHost
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
        builder.readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
        builder.writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS)
        builder.dispatcher(dispatcher)
        // Keep-alive is read in seconds, unlike the three timeouts above, which are milliseconds;
        // for example keepAliveDuration 300 keeps idle sockets for five minutes.
        builder.connectionPool(ConnectionPool(config.maxIdleConnections, config.keepAliveDuration, TimeUnit.SECONDS))
        builder.cookieJar(this@NetworkManager.cookieManager.cookieStore)
        // TimeoutInterceptor is added before the configured interceptors, so it runs first among
        // the application interceptors.
        builder.interceptors().add(TimeoutInterceptor())
        for (interceptor in config.interceptors) {
            builder.addInterceptor(interceptor)
        }
        for (interceptor in config.networkInterceptors) {
            builder.addNetworkInterceptor(interceptor)
        }
        // With trustAllSsl set, the client uses TrustAllCertificates, which passes every check to
        // the platform defaults, together with a hostname verifier that accepts only three host
        // suffixes.
        if (config.trustAllSsl) {
            val gullibleTrustManager: X509TrustManager = TrustAllCertificates()
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(gullibleTrustManager), null)
            val ssf = sslContext.socketFactory
            builder.sslSocketFactory(ssf, gullibleTrustManager)
            builder.hostnameVerifier(TrustedHostnameVerifier())
        }
        val dns = config.dns
        dns?.let { dns ->
            builder.dns(dns)
        }
        builder.build()
    }
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(config.baseUrl)
            .addConverterFactory(NetworkGsonConverterFactory(GsonHolder.gson, config.errorHandler))
            .build()
    }

    /**
     * Returns the body text whatever the HTTP status; only transport failures throw IOException,
     * and a missing body gives null.
     */
    @Throws(IOException::class)
    override operator fun get(url: String): String? {
        val request: Request = Request.Builder().url(url).build()
        val response: Response = okHttpClient.newCall(request).execute()
        val body: ResponseBody? = response.body
        return body?.string()
    }

    override fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    @Throws(IOException::class)
    override fun post(url: String, json: String): String? {
        val body: RequestBody = json.toRequestBody(JSON_MEDIA_TYPE)
        val request: Request = Request.Builder().url(url).post(body).build()
        val response: Response = okHttpClient.newCall(request).execute()
        val responseBody: ResponseBody? = response.body
        return responseBody?.string()
    }

    companion object {
        /**
         * Each call builds a new manager with its own client, pool and cookie store; nothing is
         * cached between calls.
         */
        @Synchronized
        fun create(config: AppNetworkConfig): NetworkManager {
            return NetworkManager(config)
        }

        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }

    init {
        this.config = config
        cookieManager = CookieManager(config.cookieContext(), config.cookieName())
    }
}
