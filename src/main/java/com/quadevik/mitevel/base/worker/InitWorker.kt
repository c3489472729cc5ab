/*
 * Runs a network diagnosis in the background, driven by remote configuration. doWork calls doTask,
 * which fetches the config and then sends a GET to each configured URL. Each check adds a text
 * block of headers, body and per-phase timings to one shared report. Next it starts a trace route
 * for each configured host, and the trace callbacks append to that same report. If upload is
 * enabled, it waits five seconds per started route, then gzips the report and PUTs it with the
 * configured Authorization header.
 */
package com.quadevik.mitevel.base.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl

import initconfig.TraceRouteItem

import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.tracepath.AndroidTracePath
import com.quadevik.mitevel.base.stats.ApiReportStatEvent
import com.quadevik.remoteConfig.FirebaseRemoteConfig

import adconfig.RemoteConfigImpl

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.Proxy
import java.net.URL
import java.util.Objects
import java.util.zip.GZIPOutputStream

import kotlinx.coroutines.delay

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * doWork returns success in every case, because doTask catches every Throwable and only prints it.
 */
class InitWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * The helpers and the listener class hold no worker state; each call receives everything it
     * needs through its arguments.
     */
    companion object {

        // 把一个目标的 trace route 过程写入报告
        private class TraceRouteListener(
            private val route: TraceRouteItem,
            private val builder: StringBuilder
        ) : AndroidTracePath.Callback {
            /**
             * Each route's lines are prefixed with its name, so lines from several routes and from
             * the URL checks can be told apart in the one shared report.
             */
            override fun onStart() {
                route.name()
                builder.append(route.name() + ":begin trace route\n").append(
                    route.name() + ":target host:" + route.host() + "\n"
                )
            }

            override fun onUpdate(update: String) {
                route.name()
                builder.append(route.name() + ":" + update + "\n")
            }

            override fun onFinish() {
                route.name()
            }
        }

        // 请求一次 url，返回包含头、body 和耗时的文本报告
        @Throws(MalformedURLException::class)
        private fun checkUrl(
            label: String,
            urlStr: String,
            printRequestHeader: Boolean,
            printResponseBody: Boolean,
            printPhaseLatency: Boolean,
            statReport: Boolean
        ): String {
            // builder holds this check's report, while phaseBuilder collects the listener's timing
            // lines; those lines are copied into builder only when printPhaseLatency is true.
            val builder = StringBuilder()
            val url = URL(urlStr)

            val phaseBuilder = StringBuilder()
            // Each start callback stores System.currentTimeMillis in its field, and the matching
            // end callback appends the difference; for example, dnsStart at 1000 and dnsEnd at
            // 1035 append "phase:dns cost:35ms". Lines appear in the order OkHttp fires the
            // events.
            val listener = object : EventListener() {
                var dnsStartTime = 0L
                var tlsStartTime = 0L
                var requestHeadersStartTime = 0L
                var responseHeadersStartTime = 0L
                var responseBodyStartTime = 0L
                var requestBodyStartTime = 0L
                var connectStartTime = 0L
                var callStartTime = 0L
                var proxySelectStartTime = 0L

                override fun callEnd(call: Call) {
                    phaseBuilder.append("phase:call cost:" + (System.currentTimeMillis() - callStartTime) + "ms\n")
                }

                override fun callStart(call: Call) {
                    callStartTime = System.currentTimeMillis()
                }

                override fun connectEnd(
                    call: Call,
                    inetSocketAddress: InetSocketAddress,
                    proxy: Proxy,
                    protocol: Protocol?
                ) {
                    super.connectEnd(call, inetSocketAddress, proxy, protocol)
                    phaseBuilder.append("phase:connect cost:" + (System.currentTimeMillis() - connectStartTime) + "ms\n")
                }

                override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
                    super.connectStart(call, inetSocketAddress, proxy)
                    connectStartTime = System.currentTimeMillis()
                }

                override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
                    phaseBuilder.append("phase:dns cost:" + (System.currentTimeMillis() - dnsStartTime) + "ms\n")
                }

                override fun dnsStart(call: Call, domainName: String) {
                    dnsStartTime = System.currentTimeMillis()
                }

                override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
                    super.proxySelectEnd(call, url, proxies)
                    phaseBuilder.append("phase:proxy cost:" + (System.currentTimeMillis() - proxySelectStartTime) + "ms\n")
                }

                override fun proxySelectStart(call: Call, url: HttpUrl) {
                    super.proxySelectStart(call, url)
                    proxySelectStartTime = System.currentTimeMillis()
                }

                override fun requestBodyEnd(call: Call, byteCount: Long) {
                    phaseBuilder.append("phase:response body cost:" + (System.currentTimeMillis() - requestBodyStartTime) + "ms\n")
                }

                override fun requestBodyStart(call: Call) {
                    requestBodyStartTime = System.currentTimeMillis()
                }

                override fun requestHeadersEnd(call: Call, request: Request) {
                    phaseBuilder.append("phase:request header cost:" + (System.currentTimeMillis() - requestHeadersStartTime) + "ms\n")
                }

                override fun requestHeadersStart(call: Call) {
                    requestHeadersStartTime = System.currentTimeMillis()
                }

                override fun responseBodyEnd(call: Call, byteCount: Long) {
                    phaseBuilder.append("phase:response body cost:" + (System.currentTimeMillis() - responseBodyStartTime) + "ms\n")
                }

                override fun responseBodyStart(call: Call) {
                    responseBodyStartTime = System.currentTimeMillis()
                }

                override fun responseHeadersEnd(call: Call, response: Response) {
                    phaseBuilder.append("phase:response header cost:" + (System.currentTimeMillis() - responseHeadersStartTime) + "ms\n")
                }

                override fun responseHeadersStart(call: Call) {
                    responseHeadersStartTime = System.currentTimeMillis()
                }

                override fun secureConnectEnd(call: Call, handshake: Handshake?) {
                    phaseBuilder.append("phase:tls cost:" + (System.currentTimeMillis() - tlsStartTime) + "ms\n")
                }

                override fun secureConnectStart(call: Call) {
                    tlsStartTime = System.currentTimeMillis()
                }
            }
            // A new client is built for each check, so this listener only sees the events of this
            // one request.
            val client = OkHttpClient.Builder()
                .apply { eventListener(listener) }
                .build()
            val request = Request.Builder().url(url).build()

            builder.append(label + ":check url:" + request.url + "\n")

            // begin and end only surround execute(), so the total latency covers the headers but
            // not reading the body, which happens later at the printResponseBody step.
            val begin = System.currentTimeMillis()
            try {
                val response =
                    client.newCall(request).execute()
                val end = System.currentTimeMillis()
                if (printRequestHeader) {
                    builder.append(label + ":request headers:\n" + request.headers + "\n")
                    builder.append(label + ":response headers:\n" + response.headers + "\n")
                }
                if (printResponseBody) {
                    // Request.Builder defaults to GET with no body, so this line shows null for
                    // the request built here.
                    builder.append(label + ":request body:\n" + request.body + "\n")
                    // string() reads the whole response body into memory; it must happen before
                    // response.close() further down.
                    builder.append(label + ":response body:\n" + response.body?.string() + "\n")
                }
                if (printPhaseLatency) {
                    builder.append(label + ":phase latency\n")
                    builder.append(phaseBuilder.toString())
                }
                builder.append(label + ":total latency:" + (end - begin) + "ms\n\n")
                response.close()
                // The success stat records the same begin-to-end time as the report, with state
                // "1"; the failure path uses state "0".
                if (statReport) {
                    ApiReportStatEvent(ApiReportStatEvent.Action.CHECK)
                        .apply {
                            elapsedTimeKey.set(end - begin)
                            uriKey.set(url)
                            stateKey.set("1")//成功
                        }.reportAll()
                }
            } catch (e: Throwable) {
                // On any failure, including a bad host or a timeout, the report for this URL keeps
                // only its "check url" line; no latency and no error text are added.
                val end = System.currentTimeMillis()
                if (statReport) {
                    ApiReportStatEvent(ApiReportStatEvent.Action.CHECK)
                        .apply {
                            elapsedTimeKey.set(end - begin)
                            uriKey.set(url)
                            stateKey.set("0")//失败
                        }.reportAll()
                }
                e.message
            }
            return builder.toString()
        }

        /**
         * Resolved once, when the companion object is first initialised, using the application
         * context.
         */
        val workManager = WorkManagerImpl.getInstance(ContextUtils.getAppContext())

        @Throws(IOException::class)
        private fun gzipCompress(str: String): ByteArray {
            val out = ByteArrayOutputStream(str.length)
            val gzip: OutputStream = GZIPOutputStream(out)
            gzip.write(str.toByteArray())
            gzip.close()
            val bytes = out.toByteArray()
            out.close()
            return bytes
        }

        @Throws(MalformedURLException::class)
        private fun uploadReport(putUrl: String, authorization: String, content: ByteArray) {
            val url = URL(putUrl)
            val client = OkHttpClient()
            val originRequest = Request.Builder().url(url).build()
            val putRequest = originRequest.newBuilder()
                .headers(
                    originRequest
                        .headers
                        .newBuilder()
                        .add("Authorization", authorization)
                        .add("Content-Length", content.size.toString())
                        .build()
                )
                .method("PUT", content.toRequestBody(null))
                .build()
            val response = client.newCall(putRequest).execute()
            response.close()
        }
    }

    override suspend fun doWork(): Result {
        doTask()
        return Result.success()
    }

    private suspend fun doTask() {
        try {
            // 做任务
            FirebaseRemoteConfig.fetch()

            val appConfigInit = RemoteConfigImpl.initConfig
            // When initConfig or its networkCheck is null, the task stops here with no checks, no
            // traces and no upload.
            if (appConfigInit == null || appConfigInit.networkCheck() == null) return

            val report = StringBuilder()
            // The checks run one after another, each blocking on execute, so the report follows
            // the order of urlChecks.
            if (appConfigInit.networkCheck().urlCheckEnabled() && appConfigInit.networkCheck().urlChecks() != null) {
                for (checkItem in appConfigInit.networkCheck().urlChecks()) {
                    report.append(checkItem.name() + ":begin url check\n")
                        .append(
                            checkUrl(
                                checkItem.name(),
                                checkItem.url(),
                                checkItem.printHeaders(),
                                checkItem.printBody(),
                                checkItem.printPhaseLatency(),
                                checkItem.reportStat()
                            )
                        )
                        .append(checkItem.name() + ":end url check\n")
                }
            }

            Objects.toString(appConfigInit.networkCheck())

            // rl counts the trace routes that were started, for example 3 for three hosts; it is 0
            // when tracing is disabled or traceRoutes is null.
            val rl = if (appConfigInit.networkCheck().traceRouteEnabled() && appConfigInit.networkCheck().traceRoutes() != null) {
                var routeCount = 0
                for (route in appConfigInit.networkCheck().traceRoutes()) {
                    ++routeCount
                    val traceRouteListener = TraceRouteListener(route, report)
                    AndroidTracePath(traceRouteListener).trace(route.host())
                }
                routeCount
            } else 0

            if (appConfigInit.networkCheck().uploadEnabled()) {
                // Waits 5000 ms per started route; three routes give delay(15000), and with none
                // the upload starts at once. report.toString() is only taken after this wait, so
                // any trace lines appended during it are included in the upload.
                delay(5 * 1000L * rl)
                uploadReport(
                    appConfigInit.networkCheck().uploadUrl(),
                    appConfigInit.networkCheck().uploadAuthorization(),
                    gzipCompress(report.toString())
                )
            }
        } catch (e: Throwable) {
            // An error at any step, whether the fetch, a check, compression or the upload, ends
            // the task. The report built so far is then not uploaded, and the stack trace is the
            // only trace of the error.
            e.printStackTrace()
            e.toString()
        }
    }

}
