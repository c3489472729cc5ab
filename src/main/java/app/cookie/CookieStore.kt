/*
 * Contract for a mutable, iterable collection of OkHttp cookies that adds whole batches and can be
 * emptied.
 */
package app.cookie

import okhttp3.Cookie

interface CookieStore : MutableIterable<Cookie> {
    fun addAll(cookies: Collection<Cookie>)
    fun clear()
}
