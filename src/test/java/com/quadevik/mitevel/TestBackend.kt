package com.quadevik.mitevel

import stubserver.StubServer
import java.io.File

/**
 * Starts the stand-in server of stubs/server on a free local port and points the app at it the way
 * a fetched remote config would: the API, feed and share domains of every region, and the
 * DNS-over-HTTPS resolver turned off (the values file named by -Dremoteconfig.values).
 */
object TestBackend {
    /** One server for the whole test run: the app keeps the first base URL it reads in static state. */
    private var running: StubServer? = null

    fun start(): StubServer {
        running?.let { return it }
        val server = StubServer.start(0)
        running = server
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

    /** The server stays up until the test JVM ends, for the test classes that follow. */
    fun stop(server: StubServer) {
    }
}
