/*
 * Adds common headers to every outgoing request: x-client, x-region and x-ver. The encrypted
 * x-client value is used only when the global switch is on and the Retrofit method carries
 * @SecretApi with value true. In every other case the plain cached string is sent.
 */
package com.quadevik.mitevel.base.network.interceptor

import com.quadevik.mitevel.base.AppConfig
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import secure.SecretApi

/**
 * 发送HTTP请求，在头信息中添加公共信息
 */
class CommonHeaderInterceptor(val secretKey: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        val oldRequest: Request = chain.request()

        // Retrofit tags the requests it builds with their Invocation. Requests built elsewhere
        // have none, so annoSecret is null and the plain header is chosen.
        val invocation = oldRequest.tag(Invocation::class.java)
        val method: Method? = invocation?.method()
        val annoSecret = method?.getAnnotation(SecretApi::class.java)

        val requestBuilder = oldRequest.newBuilder()
        // add appends rather than replaces, so a same-named header already on the request stays
        // beside the new one.
        val headerBuilder = oldRequest.headers.newBuilder()
        if (AppConfig.enableSecretHeader && annoSecret?.value == true) {
            headerBuilder.add("x-client", buildSecretHeader(secretKey))
        } else {
            headerBuilder.add("x-client", getClientHeader())
        }

        // The country is lowercased, e.g. "US" is sent as "us".
        headerBuilder.add("x-region", AppLocalConfigManager.currentCountryLang.country.lowercase())
        headerBuilder.add("x-ver", ClientVersion.Ver1.version.toString())

        requestBuilder.headers(headerBuilder.build())

        return chain.proceed(requestBuilder.build())
    }
}
