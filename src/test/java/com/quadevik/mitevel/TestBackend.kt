package com.quadevik.mitevel

import stubserver.StubServer
import java.io.File

/**
 * Starts the stand-in server of stubs/server on a free local port and points the app at it the way
 * a fetched remote config would: the API, feed and share domains of every region, and the
 * DNS-over-HTTPS resolver turned off (the values file named by -Dremoteconfig.values).
 */
object TestBackend {
    fun start(): StubServer {
        val server = StubServer.start(0)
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

    fun stop(server: StubServer) {
        server.stop()
        System.clearProperty("remoteconfig.values")
    }
}
