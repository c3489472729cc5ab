/*
 * Applies per-call timeouts by reading the Timeout annotation from the request's Retrofit
 * Invocation tag. When the annotation is present, it sets the connect, read and write timeouts on
 * the chain for that request alone; otherwise it leaves the request untouched.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class TimeoutInterceptor : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val timeout = invocation?.method()?.getAnnotation(Timeout::class.java)

        val request2 = request.newBuilder()

        return if (timeout != null) {
            chain.withConnectTimeout(timeout.value, timeout.unit)
                .withReadTimeout(timeout.value, timeout.unit)
                .withWriteTimeout(timeout.value, timeout.unit)
                .proceed(request2.build())
        }else{
            chain.proceed(request)
        }

    }
}
