package app.cookie2

import com.fenmero.framework.frame.network.cookie.persistence.SerializableCookie
import com.tencent.mmkv.MMKV
import okhttp3.Cookie

class MmkvCookieStore(namespace: String) : CookieStore {

    private val store: MMKV = MMKV.x(namespace)

    /**
     * 将 cookies 持久化到 MMKV
     *
     * @param cookies 需要持久化的 [Cookie] 列表
     */
    override fun saveCookies(cookies: ArrayList<Cookie>) {
        for (cookie in cookies) {
            // Cookies with the same secure flag, domain, path and name build the same key, so they
            // share one entry.
            val key = CookieKeys.buildKey(cookie)
            val value = SerializableCookie().encode(cookie)
            store.q(key, value)
        }
    }

    /**
     * 将 cookies 从 MMKV 中移除
     *
     * @param cookies 需要移除的 [Cookie] 列表
     */
    override fun removeCookies(cookies: ArrayList<Cookie>) {
        for (cookie in cookies) {
            val key = CookieKeys.buildKey(cookie)
            store.remove(key)
        }
    }

    /**
     * 从 MMKV 加载所有 cookies
     *
     * @return 反序列化后的 [Cookie] 列表
     */
    fun loadCookies(): List<Cookie> {
        // A null key array and an empty one both give an empty list.
        val keys: Array<String> = store.allKeys() ?: emptyArray()
        if (keys.isEmpty()) {
            return emptyList()
        }
        val cookies: MutableList<Cookie?> = ArrayList(keys.size)
        for (index in keys.indices) {
            val encodedCookie: String? = store.i(keys[index], "")
            // Missing or empty entries are skipped, and entries that decode to null are dropped by
            // filterNotNull.
            if (encodedCookie.isNullOrEmpty()) {
                continue
            }
            cookies.add(SerializableCookie().decode(encodedCookie))
        }

        return cookies.filterNotNull()
    }

    /**
     * 清空 MMKV 中存储的所有 cookies
     */
    override fun clear() {
        // Wipes the whole namespace, including any keys that are not cookies.
        store.clearAll()
    }

    /**
     * 负责生成 persistence key 的工具单例
     */
    companion object CookieKeys {

        /**
         * 生成以 URL 为前缀的 cookie key，示例：
         * http://example.com/|cookieName
         *
         * @param cookie OkHttp 的 [Cookie]
         * @return 唯一 key
         */
        fun buildKey(cookie: Cookie): String {
            return StringBuilder()
                .append(if (cookie.secure) "https" else "http")
                .append("://")
                .append(cookie.domain)
                .append(cookie.path)
                .append("|")
                .append(cookie.name)
                .toString()
        }
    }
}
