/*
 * Callback interface whose onDone takes no arguments and returns nothing.
 */
package webbridge

interface DoneCallback {
    fun onDone()
}
