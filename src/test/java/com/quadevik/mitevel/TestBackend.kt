package com.quadevik.mitevel

import stubserver.StubServer
import java.io.File

/**
 * Starts the stand-in server of stubs/server on a free local port and points the app at it the way
 * a fetched remote config would: the API, feed and share domains of every region, and the
 * DNS-over-HTTPS resolver turned off (the values file named by -Dremoteconfig.values).
 */
object TestBackend {
    /**
     * One server for all the test classes of a JVM: the app's network clients and remote config
     * are process-wide and keep the first address they were given, as they would in one process.
     */
    private var shared: StubServer? = null

    fun start(): StubServer {
        shared?.let { return it }
        val server = StubServer.start(0)
        shared = server
        val host = server.baseUrl()
        val regions = listOf("am", "as", "af", "eu").joinToString(",") { "\"$it\":\"$host\"" }
        val values = File.createTempFile("remoteconfig", ".json").apply { deleteOnExit() }
        values.writeText(
            """{"api_region_domains":{$regions},"feed_region_domains":{$regions},""" +
                """"share_region_domains":{$regions},"disable_http_dns_resolve":true}"""
        )
        System.setProperty("remoteconfig.values", values.path)
        return server
    }

    /** The shared server stays up for the next test class; the JVM's end stops it. */
    @Suppress("UNUSED_PARAMETER")
    fun stop(server: StubServer) {
    }
}
