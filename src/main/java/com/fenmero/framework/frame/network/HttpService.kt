package com.fenmero.framework.frame.network

import com.fenmero.framework.frame.network.cookie.CookieManager
import java.io.IOException

/**
 * get and post return the response body text, or null when there is none.
 */
interface HttpService {
    @Throws(IOException::class)
    fun get(url: String): String?

    /**
     * Creates an implementation of the API endpoints defined by the [clazz] interface.
     */
    fun <T> create(clazz: Class<T>): T

    @Throws(IOException::class)
    fun post(url: String, json: String): String?

    val cookieManager: CookieManager
}
