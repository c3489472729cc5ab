/*
 * Keeps OkHttp cookies in memory, each wrapped in SerializableCookie2 so the HashSet tells cookies
 * apart by identity rather than by value. addAll swaps new cookies in, and the iterator unwraps
 * stored entries while letting remove delete from the backing set.
 */
package app.cookie

import okhttp3.Cookie

class PersistentCookieStore : CookieStore {
    private val cookies = HashSet<SerializableCookie2>()

    // A cookie with the same identity replaces the stored one.
    override fun addAll(newCookies: Collection<Cookie>) {
        newCookies.map { SerializableCookie2(it) }
            .forEach {
                // HashSet.add keeps an equal element that is already present, so without this
                // remove the older cookie's value and expiry would survive; within one batch a
                // later cookie with the same identity wins over an earlier one.
                cookies.remove(it)
                cookies.add(it)
            }
    }

    override fun clear() {
        cookies.clear()
    }

    override fun iterator(): MutableIterator<Cookie> {
        return CookieIterator()
    }

    private inner class CookieIterator: MutableIterator<Cookie> {
        private val iterator = cookies.iterator()
        override fun hasNext(): Boolean  = iterator.hasNext()

        override fun next(): Cookie = iterator.next().cookie

        override fun remove() { iterator.remove() }
    }
}
