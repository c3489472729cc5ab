/*
 * Callbacks through which download rows report taps on the whole row or on its delete area.
 */
package downloads

import com.quadevik.mitevel.video.export.data.DownloadVideo

interface DownloadItemListener {
    fun onItemClick(video: DownloadVideo)
    fun onDeleteClick(video: DownloadVideo)
}
