package app.gate

import android.view.ViewGroup

import com.google.android.gms.measurement.internal.n4_2

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds a single backing object whose kind depends on the constructor used:
 * a measurement object, a concurrent map, or a view group's overlay.
 */
class CacheHolder {
    /**
     * Exposed as a plain Java field; its runtime type depends on the constructor that built it.
     */
    @JvmField
    val store: Any

    constructor(store: n4_2) {
        this.store = store
    }

    /**
     * The map is concurrent so the holder can be shared across threads without external locking.
     */
    constructor() {
        store = ConcurrentHashMap<Any, Any>()
    }

    constructor(group: ViewGroup) {
        store = group.overlay
    }
}
