package videomodel

import com.google.gson.annotations.SerializedName
import com.quadevik.mitevel.video.export.data.VideoThumbnail

/**
 * One video of the search results, read with the field names the video feed uses. The row reads
 * it through the accessor functions: the title is the video's description, the type its category,
 * the publish time its creation time in seconds.
 */
data class VideoItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("vid") val videoId: String = "",
    @SerializedName("source") val from: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("thumbnail") val cover: VideoThumbnail? = null,
    @SerializedName("create_ts") val time: Long = 0L,
    @SerializedName("show_time") val showTime: Int = 0,
    @SerializedName("like_cnt") val likes: Int = 0,
    @SerializedName("rec_id") val recId: String? = ""
) {
    fun likeCount(): Int = likes

    fun source(): String = from

    fun type(): String = category

    fun title(): String = description

    /** Above zero when the row shows the publish time. */
    fun showTimeFlag(): Int = showTime

    fun publishTime(): Long = time

    /** The cover; a video without one gets an empty url. */
    fun thumbnail(): VideoThumbnail = cover ?: VideoThumbnail(0, 0, "")
}
