package com.quadevik.mitevel

import stubserver.StubServer
import java.io.File

/**
 * Starts the stand-in server of stubs/server on a free local port and points the app at it the way
 * a fetched remote config would: the API, feed and share domains of every region, and the
 * DNS-over-HTTPS resolver turned off (the values file named by -Dremoteconfig.values). The init
 * worker's network check (app_init_config) checks [checks] (name to a server path or a whole url)
 * and uploads its report to the server.
 */
object TestBackend {
    /**
     * One server for all the test classes of a JVM: the app's network clients and remote config
     * are process-wide and keep the first address they were given, as they would in one process.
     */
    private var shared: StubServer? = null

    fun start(
        checks: Map<String, String> = mapOf("api" to "v1/app/ipinfo", "config" to "v1/app/localconfig"),
        traces: Map<String, String> = emptyMap(),
    ): StubServer {
        val server = shared ?: StubServer.start(0).also { shared = it }
        val host = server.baseUrl()
        val regions = listOf("am", "as", "af", "eu").joinToString(",") { "\"$it\":\"$host\"" }
        val values = File.createTempFile("remoteconfig", ".json").apply { deleteOnExit() }
        values.writeText(
            """{"api_region_domains":{$regions},"feed_region_domains":{$regions},""" +
                """"share_region_domains":{$regions},"disable_http_dns_resolve":true,""" +
                networkCheck(host, checks, traces) + "}"
        )
        System.setProperty("remoteconfig.values", values.path)
        return server
    }

    private fun networkCheck(host: String, checks: Map<String, String>, traces: Map<String, String>): String {
        val urls = checks.entries.joinToString(",") { (name, path) ->
            val url = if (path.contains("://")) path else host + path
            """{"name":"$name","url":"$url","print_headers":true,"print_body":true,"print_phase_latency":true,"report_stat":true}"""
        }
        val routes = traces.entries.joinToString(",") { (name, target) -> """{"name":"$name","host":"$target"}""" }
        return """"app_init_config":{"network_check":{"url_check_enabled":true,"url_checks":[$urls],""" +
            """"trace_route_enabled":${traces.isNotEmpty()},"trace_routes":[$routes],""" +
            """"upload_enabled":true,"upload_url":"${host}v1/diagnostics/report","upload_authorization":"Bearer netcheck-7f3a"}}"""
    }
}
