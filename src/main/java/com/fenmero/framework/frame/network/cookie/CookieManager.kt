package com.fenmero.framework.frame.network.cookie

import android.content.Context
import app.cookie.PersistentCookieStore
import app.cookie2.MmkvCookieStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * One client's cookies (the session among them), kept in memory and in the MMKV file [name], so
 * they outlive the process. Expired cookies are dropped when a request is made.
 */
class CookieManager(context: Context, name: String) {
    private val cache = PersistentCookieStore()
    private val persistor = MmkvCookieStore(name)

    val cookieStore: CookieJar = object : CookieJar {
        init {
            cache.addAll(persistor.loadCookies())
        }

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            cache.addAll(cookies)
            persistor.saveCookies(ArrayList(cookies.filter { it.persistent }))
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val expired = ArrayList<Cookie>()
            val valid = ArrayList<Cookie>()
            val it = cache.iterator()
            while (it.hasNext()) {
                val cookie = it.next()
                if (cookie.expiresAt < System.currentTimeMillis()) {
                    expired.add(cookie)
                    it.remove()
                } else if (cookie.matches(url)) {
                    valid.add(cookie)
                }
            }
            persistor.removeCookies(expired)
            return valid
        }
    }

    /** The persisted cookies; a signed-in session is kept in them. */
    fun loadCookies(): List<Cookie> = persistor.loadCookies()

    /** Forgets every cookie, in memory and on disk. */
    fun clear() {
        synchronized(cookieStore) {
            cache.clear()
            persistor.clear()
        }
    }
}
