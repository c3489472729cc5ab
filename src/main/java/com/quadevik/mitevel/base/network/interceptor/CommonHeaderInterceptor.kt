package com.quadevik.mitevel.base.network.interceptor

import com.quadevik.mitevel.base.AppConfig
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import httpchain.MessageState
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.q_2
import okhttp3.u_2
import okhttp3.y_2
import retrofit2.k_2
import secure.SecretApi

/**
 * 发送HTTP请求，在头信息中添加公共信息
 */
class CommonHeaderInterceptor(val secretKey: String) : q_2 {
    /**
     * Runs for every request and may throw IOException from header signing, which aborts that
     * call.
     */
    @Throws(IOException::class)
    override fun a(chain: MessageState): y_2 {
        val startTime = System.currentTimeMillis()
        val oldRequest: u_2 = chain.request

        // The tag is null for requests not made through a Retrofit interface, so such requests
        // always get the plain header.
        val invocation = oldRequest.a() as k_2?
        val method: Method? = invocation?.a
        val annoSecret = method?.getAnnotation(SecretApi::class.java)

        val requestBuilder = u_2.a_2(oldRequest)
        val headerBuilder = oldRequest.c.f()
        // The secret header needs both the global switch and an explicit true on the method
        // annotation; otherwise the plain header is sent.
        if (AppConfig.enableSecretHeader && annoSecret?.value == true) {
            headerBuilder.a("x-client", buildSecretHeader(secretKey))
        } else {
            headerBuilder.a("x-client", xClientValue())
        }

        // Country is lowercased so the region value is case-stable, for example "US" becomes "us".
        headerBuilder.a("x-region", AppLocalConfigManager.currentCountryLang.country.lowercase())
        headerBuilder.a("x-ver", ClientVersion.Ver1.version.toString())

        // Headers are rebuilt from the old request's set, so existing headers are kept alongside
        // the added ones.
        requestBuilder.c(headerBuilder.d())

        return chain.proceed(requestBuilder.a())
    }
}
