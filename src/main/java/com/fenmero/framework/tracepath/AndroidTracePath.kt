package com.fenmero.framework.tracepath

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Traces the route to a host the way traceroute does, with the system ping: one echo per hop with
 * a growing TTL, where each expiring hop names itself in ping's "From <address>" line. Runs on its
 * own thread; every hop (or failure) is one onUpdate line, between onStart and onFinish.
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
                for (ttl in 1..MAX_HOPS) {
                    val started = System.currentTimeMillis()
                    val output = ping(host, ttl)
                    val elapsed = System.currentTimeMillis() - started
                    val hop = findGroup(FROM, output)
                    val reply = findGroup(REPLY, output)
                    when {
                        reply != null -> {
                            // The host itself answered: the route is complete.
                            callback.onUpdate("$ttl $reply ${elapsed}ms")
                            break
                        }
                        hop != null -> callback.onUpdate("$ttl $hop ${elapsed}ms")
                        else -> callback.onUpdate("$ttl *")
                    }
                }
            } catch (e: Exception) {
                callback.onUpdate("trace route error:${e.message}")
            } finally {
                callback.onFinish()
            }
        }
    }

    private fun ping(host: String, ttl: Int): String {
        val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-W", "1", "-t", ttl.toString(), host))
        return try {
            val output = BufferedReader(InputStreamReader(process.inputStream)).use { it.readText() }
            process.waitFor(PING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            output
        } finally {
            process.destroy()
        }
    }

    private fun findGroup(pattern: Pattern, text: String): String? {
        val matcher = pattern.matcher(text)
        return if (matcher.find()) matcher.group(1) else null
    }

    private companion object {
        const val MAX_HOPS = 30
        const val PING_TIMEOUT_SECONDS = 3L

        // "From 10.0.0.1 icmp_seq=1 Time to live exceeded" names the hop whose TTL expired.
        val FROM: Pattern = Pattern.compile("[Ff]rom ([^\\s:]+)")

        // "64 bytes from 93.184.216.34: icmp_seq=1 ttl=56 time=12.3 ms" is the host's own reply.
        val REPLY: Pattern = Pattern.compile("bytes from ([^\\s:]+)")

        val executor = Executors.newCachedThreadPool()
    }
}
