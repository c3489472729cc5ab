package webbridge

/**
 * The bridge's own handlers, looked up by name after the web view's local ones.
 */
interface WebBridge {
    val messageHandlers: Map<String, MessageHandler>
}
