/*
 * Contract for persisting, removing and clearing OkHttp cookies.
 */
package app.cookie2

import okhttp3.Cookie

/** 存储 cookie 的接口 */
interface CookieStore {

    fun saveCookies(cookies: ArrayList<Cookie>)

    fun removeCookies(cookies: ArrayList<Cookie>)

    fun clear()
}
