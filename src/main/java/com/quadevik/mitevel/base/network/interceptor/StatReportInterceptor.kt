/*
 * Wraps each request and reports its outcome as an HttpReportStatEvent: SSL, unknown-host and
 * other connection failures, non-200 codes, and 200 successes when a remote flag allows. Every
 * exception is rethrown after reporting, so callers see the same failure. Completed exchanges on
 * news and video paths also add to running totals of request count and elapsed time kept in
 * AppPrefs.
 */
package com.quadevik.mitevel.base.network.interceptor

import adconfig.RemoteConfigImpl
import android.util.Log
import com.fenmero.global.stat.HttpReportStatEvent
import java.io.IOException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import okhttp3.Interceptor
import okhttp3.Response
import mitevel.store.AppPrefs

/**
 * 将 http 或者 https 请求事件上报，分别统计，看到整体的网络请求情况
 */
class StatReportInterceptor : Interceptor {

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
        /**
         * One lock is shared by all instances, so concurrent requests do not lose updates to the
         * two counters.
         */
        private val STAT_LOCK = Any()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        val request = chain.request()
        val url = request.url
        val response: Response = try {
            chain.proceed(request)
        } catch (e: CertPathValidatorException) {
            HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_ERROR_SSL).apply {
                uriKey.set(url)
                errorKey.set(e.message)
            }.report()
            // Certificate failures also set AppPrefs.sEnabled before the exception is rethrown.
            AppPrefs.sEnabled = true
            throw e
        } catch (e: CertificateException) {
            HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_ERROR_SSL).apply {
                uriKey.set(url)
                errorKey.set(e.message)
            }.report()
            AppPrefs.sEnabled = true
            throw e
        } catch (e: UnknownHostException) {
            HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_ERROR_UNKNOWN_HOST).apply {
                uriKey.set(url)
                errorKey.set(e.message)
            }.report()
            throw e
        } catch (e: Throwable) {
            // With ignoreCase, any text containing "canceled" matches both checks and skips the
            // report. For example, "IOException: Canceled" is not reported, while "Cancelled"
            // still is.
            if (!e.toString().contains(
                    "Canceled",
                    true
                ) || !e.toString().contains(
                    "CANCEL",
                    true
                )
            ) {
                HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_ERROR).apply {
                    uriKey.set(url)
                    errorKey.set(e.message)
                }.report()

                Log.e("tag_http", "HttpLoggingInterceptor, request:$request, e:$e")
            }
            throw e
        }
        // Timing stops when chain.proceed returns; failed requests never reach this line.
        val duration = System.currentTimeMillis() - startTime
        request.toString()
        response.toString()
        val code = response.code
        // Any code other than 200, including 204 or 304, is reported as an API error.
        if (200 != code) {
            HttpReportStatEvent(HttpReportStatEvent.Action.API_CODE_ERROR).apply {
                uriKey.set(url)
                codeKey.set(code)
            }.report()
        } else {
            if (RemoteConfigImpl.enableHttpSuccessReport) {
                HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                    uriKey.set(url)
                    codeKey.set(code)
                }.report()
            }
        }
        // The path excludes the query, so /v1/news/list?page=2 is matched as /v1/news/list.
        val urlPath = url.toUrl().path

        // 统计统计
        if (urlPath.startsWith("/v1/news") || urlPath.startsWith("/v1/video")) {
            synchronized(STAT_LOCK) {
                AppPrefs.totalCount++
                AppPrefs.totalTime += duration
            }
        }
        return response
    }

}
