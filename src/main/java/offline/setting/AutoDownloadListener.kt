/*
 * Receives the auto-download switch state after the user taps it.
 */
package offline.setting

interface AutoDownloadListener {
    fun onAutoDownloadChanged(open: Boolean)
}
