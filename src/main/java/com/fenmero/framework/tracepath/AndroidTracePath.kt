package com.fenmero.framework.tracepath

import java.net.InetAddress
import java.util.concurrent.Executors

/**
 * Traces the route to a host the way the system ping allows without root: one ping per hop with a
 * growing TTL, reporting the router that answered each hop until the host itself answers. The
 * trace runs on its own thread; [callback] gets one line per hop.
 */
class AndroidTracePath(private val callback: Callback) {

    interface Callback {
        fun onStart()
        fun onUpdate(update: String)
        fun onFinish()
    }

    fun trace(host: String) {
        executor.execute {
            callback.onStart()
            try {
                val target = InetAddress.getByName(host).hostAddress
                for (ttl in 1..MAX_HOPS) {
                    val hop = pingHop(target, ttl)
                    callback.onUpdate("$ttl ${hop ?: "*"}")
                    if (hop == target) break
                }
            } catch (e: Exception) {
                callback.onUpdate("error: ${e.message}")
            }
            callback.onFinish()
        }
    }

    /** The address that answered one ping sent with this TTL, or null when none did. */
    private fun pingHop(target: String?, ttl: Int): String? {
        val process = ProcessBuilder("ping", "-c", "1", "-W", "1", "-t", ttl.toString(), target)
            .redirectErrorStream(true)
            .start()
        val output = process.inputStream.bufferedReader().use { it.readText() }
        process.waitFor()
        // "From 10.0.0.1 ... Time to live exceeded" names a router; "64 bytes from 1.2.3.4" the
        // host itself.
        return HOP.find(output)?.groupValues?.get(1)
    }

    companion object {
        private const val MAX_HOPS = 30
        private val HOP = Regex("(?i)from ([0-9a-f.:]+)")
        private val executor = Executors.newSingleThreadExecutor()
    }
}
