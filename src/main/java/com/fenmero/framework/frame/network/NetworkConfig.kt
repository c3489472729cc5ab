/*
 * Settings NetworkManager reads when it builds its client: dispatcher limits, timeouts taken as
 * milliseconds, idle pool size with keep-alive taken as seconds, base URL, error handler, SSL
 * switch, optional DNS and two interceptor lists.
 */
package com.fenmero.framework.frame.network

import com.quadevik.mitevel.base.network.NetworkDns
import okhttp3.Interceptor

interface NetworkConfig {
    val maxRequests: Int
    val maxRequestsPerHost: Int
    val errorHandler: ErrorHandler?
    val baseUrl: String?
    val connectTimeout: Long
    val readTimeout: Long
    val writeTimeout: Long
    val keepAliveDuration: Long
    val maxIdleConnections: Int
    val trustAllSsl: Boolean
    val dns: NetworkDns?
    val interceptors: List<Interceptor>
    val networkInterceptors: List<Interceptor>
}
