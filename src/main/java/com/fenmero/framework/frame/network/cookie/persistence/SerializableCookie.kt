package com.fenmero.framework.frame.network.cookie.persistence

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Turns a cookie into text for a key-value store and back: the Set-Cookie form with the URL it
 * came from.
 */
class SerializableCookie {
    fun encode(cookie: Cookie): String {
        val scheme = if (cookie.secure) "https" else "http"
        return "$scheme://${cookie.domain}${cookie.path}\n$cookie"
    }

    /** null for text that is not an encoded cookie. */
    fun decode(encoded: String): Cookie? {
        val parts = encoded.split('\n', limit = 2)
        if (parts.size != 2) return null
        val url = parts[0].toHttpUrlOrNull() ?: return null
        return Cookie.parse(url, parts[1])
    }
}
