/*
 * Groups three nullable reflected Method references in Methods. EMPTY is one shared instance with
 * all three null, and current is a mutable slot for the whole object.
 */
package app.stacktrace

import java.lang.reflect.Method

internal object MethodCache {
    class Methods(
        val callerFrameMethod: Method?,
        val stackTraceElementMethod: Method?,
        val getCallerFrameMethod: Method?
    )

    val EMPTY = Methods(null, null, null)

    // cached lookup result, null until resolved
    var current: Methods? = null
}
