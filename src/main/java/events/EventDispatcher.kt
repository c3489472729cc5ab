package events

/**
 * Hands events to registered callbacks; CallbackAdapter is one such callback.
 */
class EventDispatcher {
    /** Marks a class that an EventDispatcher may hold; it declares no member of its own. */
    interface Callback
}
