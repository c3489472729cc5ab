/*
 * Hostname check that logs each host and accepts one only if it ends with one of three fixed
 * suffixes and also passes the platform's default verifier. A null hostname throws at the !!
 * before any check runs.
 */
package com.fenmero.framework.frame.network

import android.util.Log
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class TrustedHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        Log.d("network_stats", "check trust Https host :" + hostname)
        val knownHost = if (hostname!!.endsWith("portal-one.example")) {
            true
        } else if (hostname.endsWith("portal-two.example")) {
            true
        } else hostname.endsWith("portal-three.example")
        return knownHost && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
