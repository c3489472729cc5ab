package playerevents

/**
 * A listener told of a player event; the events are dispatched through a ListenerRegistry.
 */
interface PlayerEventListener {
    fun onEvent()
}
