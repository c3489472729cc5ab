package transport

/**
 * Turns an event into the payload a transport sends (AdEventHandler turns a client event
 * extension into its encoded bytes).
 */
interface PayloadTransformer {
    fun apply(input: Any): Any
}
