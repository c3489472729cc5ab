/*
 * Callback run on the main thread by BridgeBase.response for a matching response id.
 */
package webbridge

interface ReplyCallback {
    fun onReply()
}
