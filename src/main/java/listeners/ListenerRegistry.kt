package listeners

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners that may register and unregister while an event is being delivered to them.
 */
class ListenerRegistry<T>(initialCapacity: Int) {
    /** One event handed to each registered listener in turn. */
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    private val listeners = CopyOnWriteArrayList<T>(ArrayList<T>(initialCapacity))

    fun register(listener: T) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: T) {
        listeners.remove(listener)
    }

    /**
     * Delivers to every listener registered when the call starts.
     */
    fun dispatch(event: (T) -> Unit) {
        for (listener in listeners) {
            event(listener)
        }
    }
}
