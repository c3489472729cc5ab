/*
 * Handler that HandlerTask runs by name for a bridge call; invoke receives no arguments.
 */
package webbridge

interface MessageHandler {
    /**
     * 具体去处理事件内容
     */
    fun invoke()
}
