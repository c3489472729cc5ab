/*
 * Overwrites the User-Agent header on every request with one fixed value. header() replaces any
 * existing value instead of adding a second one.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    //替换掉原来的User-Agent
    private val userAgent: String =
        "MiteVel/v2.5.5"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        builder.header("User-Agent", userAgent)
        return chain.proceed(builder.build())
    }
}
