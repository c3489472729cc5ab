/*
 * Resolves host names for the API and feed clients, choosing per lookup between the system
 * resolver and DNS over HTTPS by a remote flag. The lazy members build a DNS-over-HTTPS resolver
 * with its own OkHttp client and disk cache on first use, and one shared instance serves every
 * caller.
 */
package com.quadevik.mitevel.base.network

import adconfig.RemoteConfigImpl
import com.fenmero.framework.frame.utils.ContextUtils
import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

class NetworkDns : Dns {
    companion object {
        val instance = NetworkDns()
    }

    /**
     * Kept as a builder so the resolver below builds its own client from it; its responses are
     * cached on disk under httpdns in the cache directory.
     */
    private val dnsClientBuilder: OkHttpClient.Builder by lazy {
        val cacheDir = File(ContextUtils.getCacheDirectory(), "httpdns")
        // Up to 10 MiB of answers are kept.
        val cache = Cache(cacheDir, 10L * 1024 * 1024)
        OkHttpClient.Builder().apply {
            connectTimeout(5000L, TimeUnit.MILLISECONDS)
            readTimeout(5000L, TimeUnit.MILLISECONDS)
            writeTimeout(5000L, TimeUnit.MILLISECONDS)
            cache(cache)
        }
    }

    private val dnsOverHttps: DnsOverHttps by lazy {
        DnsOverHttps.Builder().apply {
            client(dnsClientBuilder.build())
            url("https://dns.google/dns-query".toHttpUrl())
            // These fixed addresses resolve the resolver's own host, so reaching it does not
            // depend on the system DNS.
            bootstrapDnsHosts(
                InetAddress.getByName("8.8.4.4"),
                InetAddress.getByName("8.8.8.8"),
            )
            resolvePrivateAddresses(true)
            resolvePublicAddresses(true)
            // Only IPv4 addresses come back, and private and public answers are both kept.
            includeIPv6(false)
        }.build()
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // System resolver first, DNS over HTTPS as fallback
        return if (RemoteConfigImpl.disableHttpDns) try {
            // Runs only when the remote flag disables HTTP DNS; a NullPointerException from the
            // platform resolver is rethrown as UnknownHostException so it too falls through to the
            // DNS-over-HTTPS attempt.
            try {
                InetAddress.getAllByName(hostname).toList()
            } catch (e: NullPointerException) {
                throw UnknownHostException("$hostname" + "Broken system behaviour for dns lookup of ").apply { initCause(e) }
            }
        } catch (e: UnknownHostException) {
            try {
                dnsOverHttps.lookup(hostname)
            } catch (e: UnknownHostException) {
                throw UnknownHostException("Finally failure for dns lookup of $hostname").apply { initCause(e) }
            }
        } else try {
            // With the flag off, DNS over HTTPS is the sole path and its failure is rethrown
            // without trying the system resolver.
            dnsOverHttps.lookup(hostname).apply {
                toString()
            }
        } catch (e: UnknownHostException) {
            throw UnknownHostException("Finally failure for dns lookup of $hostname").apply { initCause(e) }
        }
    }

    /**
     * Looks [host] up ahead of the first request, so its answer is cached by the time a client
     * needs it; throws UnknownHostException as lookup does.
     */
    fun addHost(host: String) {
        lookup(host)
    }
}
