/*
 * Contract for looking up a Video by a nullable id and inserting one.
 */
package app.storage

import com.quadevik.mitevel.video.export.data.Video

interface VideoDao {
    fun findByVideoId(videoId: String?): Video?

    fun insert(video: Video)
}
