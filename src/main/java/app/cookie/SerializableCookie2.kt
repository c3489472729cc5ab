/*
 * Wraps an OkHttp Cookie so that equals and hashCode compare only its identity fields and ignore
 * value and expiry. Both use the same five fields, so equal wrappers always hash alike, which the
 * cookie store's HashSet depends on.
 */
package app.cookie

import okhttp3.Cookie

// Identifies a cookie by name, domain, path, secure and host-only flags.
class SerializableCookie2(val cookie: Cookie) {
    override fun equals(other: Any?): Boolean {
        return other is SerializableCookie2 &&
            other.cookie.name == cookie.name &&
            other.cookie.domain == cookie.domain &&
            other.cookie.path == cookie.path &&
            other.cookie.secure == cookie.secure &&
            other.cookie.hostOnly == cookie.hostOnly
    }

    /**
     * Worked start: 31 * 17 = 527, plus the name's hash, so a name of "a" (hash 97) gives 624
     * before domain, path and the two flags are folded in.
     */
    override fun hashCode(): Int {
        var result = 31 * 17 + cookie.name.hashCode()
        result = 31 * result + cookie.domain.hashCode()
        result = 31 * result + cookie.path.hashCode()
        result = 31 * result + if (cookie.secure) 0 else 1
        result = 31 * result + if (cookie.hostOnly) 0 else 1
        return result
    }
}
