/*
 * Contract for stored download videos: lookup and updates keyed by a nullable videoId, an insert
 * that returns a Long, and recent videos exposed as LiveData.
 */
package app.storage

import androidx.lifecycle.LiveData
import com.quadevik.mitevel.video.export.data.DownloadVideo

interface DownloadVideoDao {
    fun getVideoById(videoId: String?): DownloadVideo?

    fun updateStoreInfo(status: Int, videoId: String?, storeUri: String)

    fun insert(video: DownloadVideo): Long

    fun getRecentVideos(limit: Int): LiveData<List<DownloadVideo>>

    fun update(video: DownloadVideo)

    fun updateState(status: Int, videoId: String?)

    fun updateProgress(currentOffset: Long, videoId: String?, totalLength: Long, status: Int)
}
