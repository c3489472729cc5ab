/*
 * Declares access to a frame's caller frame and its StackTraceElement.
 */
package app.stacktrace

interface CallerFrame {

    fun getCallerFrame(): CallerFrame

    fun getStackTraceElement(): StackTraceElement
}
