/*
 * Encrypts request bodies for Retrofit calls whose method carries EncryptRequest(true), and does
 * so only in release builds; every other request gets an x-crypt header of 0. For a marked call it
 * sets x-crypt to 1 and encrypts the body only for non-multipart POSTs whose scheme-and-host
 * prefix starts with baseUrl. The body is buffered, trimmed, URL-decoded when it is a form post,
 * encrypted with secretKey through CryptoUtil, Base64-encoded and sent with its original content
 * type.
 */
package app.network2

import android.util.Log
import com.quadevik.mitevel.base.BuildConfig
import crypto.CryptoUtil
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import retrofit2.Invocation
import java.net.URLDecoder
import java.nio.charset.Charset

class EncryptInterceptor(private val baseUrl: String, private val secretKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val t1 = System.currentTimeMillis()

        var request = chain.request()

        // This builder is copied from the original headers and then edited in place. Both the
        // encrypted branch and the final proceed apply it, so its contents decide the headers that
        // are sent.
        val builder = request.headers.newBuilder()

        // Retrofit tags each request it builds with the Invocation of its service method. A
        // request built elsewhere has no tag, so crypt falls back to false.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val encryptRequest = method?.getAnnotation(EncryptRequest::class.java)
        val crypt = encryptRequest?.value ?: false
        if (crypt) {
            //加密
            if (BuildConfig.IS_RELEASE) {
                request = request
                    .newBuilder()
                    .apply {
                        builder.set("x-crypt", "1")
                        headers(builder.build())
                    }
                    .build()

                var charset: Charset? = Charset.forName("UTF-8")
                val method = request.method.lowercase().trim()

                val urlHttp = request.url.scheme + "://" + request.url.host + "/"
                if (!urlHttp.trim().startsWith(baseUrl)) {
                    return chain.proceed(request)
                }

                if (method != "post") {
                    return chain.proceed(request)
                }

                val originBody = request.body
                if (originBody != null) {
                    val contentType = originBody.contentType()
                    if (contentType != null) {
                        // OkHttp returns the content type's own charset when it names one and
                        // otherwise keeps the UTF-8 passed in, so charset stays non-null for the
                        // !! below.
                        charset = contentType.charset(charset)
                        val v = contentType.type.lowercase()
                        if (v == "multipart") {
                            return chain.proceed(request)
                        }
                    }
                    try {
                        System.currentTimeMillis()
                        val buffer = Buffer()
                        originBody.writeTo(buffer)
                        val plainStr = buffer.readString(charset!!)
                        // Form bodies are URL-decoded before encryption, so form values are encrypted
                        // as raw text.
                        val realStr = if (contentType?.subtype?.lowercase() == "x-www-form-urlencoded") {
                            URLDecoder.decode(plainStr.trim(), "utf-8")
                        } else {
                            plainStr.trim()
                        }
                        val enc = CryptoUtil.encrypt(realStr, secretKey)

                        val encryptBody = CryptoUtil.base64Encode(enc)

                        val newRequestBody =
                            encryptBody.trim().toRequestBody(contentType)

                        request = request
                            .newBuilder()
                            .method("POST", newRequestBody).build()

                        val t2 = System.currentTimeMillis()

                    } catch (e: Exception) {
                        // On any failure the request is not sent.
                        Log.e("tag_encrypt", "encrypt url:" + request.url + ", error:" + e)
                        throw IOException("encrypt url:" + request.url, e)
                    }
                }
            }
        }
        // The headers() call below replaces every request header with this builder's contents, so
        // an encrypted body keeps the "1" set above.
        if (!(crypt && BuildConfig.IS_RELEASE)) builder.set("x-crypt", "0")

        return chain.proceed(
            request
                .newBuilder()
                .headers(builder.build())
                .build()
        )
    }
}
