/*
 * Video holds one video record with Gson key names, is compared by a list differ through DiffItem,
 * and is passed between Android components as a Parcelable. areContentsTheSame decides whether a
 * displayed item changed, and getChangePayload then reports only like status and like count
 * changes. writeToParcel and VideoCreator.createFromParcel share one fixed field order: nullable
 * objects get a 0/1 marker and headers are prefixed by their count. fromDownloadVideo copies a
 * DownloadVideo into a Video whose id is 0.
 */
package com.quadevik.mitevel.video.export.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import diff.DiffItem
import java.util.LinkedHashMap

/**
 * JSON keys come from each SerializedName; createTime and state have none, and recId and state
 * carry Kotlin defaults that apply only when a constructor caller omits them.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class Video(
    @SerializedName("id")
    val id: Int,
    @SerializedName("vid")
    val videoId: String,
    @SerializedName("source")
    val from: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("thumbnail")
    val thumbnail: VideoThumbnail?,
    @SerializedName("rates")
    val rates: VideoRates?,
    @SerializedName("create_ts")
    val time: Long,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("size")
    val size: Long,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("show_time")
    val showTime: Int,
    @SerializedName("m3u8_url")
    val m3u8Url: String,
    @SerializedName("download_url")
    val downloadUrl: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("headers")
    val headers: Map<String, String>,
    @SerializedName("source_type")
    val sourceType: Int,
    @SerializedName("source_url")
    val sourceURL: String,
    @SerializedName("source_id")
    val sourceId: String,
    @SerializedName("like_cnt")
    val likeCount: Int,
    @SerializedName("like_status")
    val likeStatus: Int,
    @SerializedName("rec_id")
    val recId: String? = "",
    val createTime: Long,
    val state: Int = 1
) : DiffItem, Parcelable {

    /**
     * Only id, videoId, time, likeStatus and likeCount are compared, so a change in any other
     * field, such as description or thumbnail, still counts as the same content.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Any other DiffItem type counts as different content, so it is redrawn rather than patched.
        val item = newItem as? Video ?: return false
        // For example, with the same id and time but likeCount going from 10 to 11, this returns
        // false and getChangePayload then yields a Bundle holding likeCount 11.
        if (item.id != id
            || item.videoId != videoId
            || item.time != time
            || item.likeStatus != likeStatus
            || item.likeCount != likeCount
        ) {
            return false
        }
        return true
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        val item = newItem as? Video ?: return false
        // The Bundle holds new values only for the fields that differ; when neither like field
        // differs, an empty Bundle is returned rather than null.
        val bundle = Bundle()
        if (item.likeStatus != likeStatus) bundle.putInt("likeStatus", item.likeStatus)
        if (item.likeCount != likeCount) bundle.putInt("likeCount", item.likeCount)
        return bundle
    }

    /**
     * Lists all 25 constructor properties; string fields are quoted, while nullable recId and
     * nested objects print through their own toString.
     */
    override fun toString(): String {
        return "Video(id=$id, videoId='$videoId', from='$from', category='$category', description='$description', " +
            "thumbnail=$thumbnail, rates=$rates, time=$time, duration=$duration, size=$size, width=$width, " +
            "height=$height, showTime=$showTime, m3u8Url='$m3u8Url', downloadUrl='$downloadUrl', url='$url', " +
            "headers=$headers, sourceType=$sourceType, sourceURL='$sourceURL', sourceId='$sourceId', " +
            "likeCount=$likeCount, likeStatus=$likeStatus, recId=$recId, createTime=$createTime, state=$state)"
    }

    /**
     * Zero signals that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Every write here must match the read at the same position in VideoCreator.createFromParcel;
     * adding, removing or reordering a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(videoId)
            writeString(from)
            writeString(category)
            writeString(description)
            // A 0 marker stands for null; a 1 marker is followed by the thumbnail's own fields,
            // and the reader checks the same int before reading them.
            if (thumbnail == null) writeInt(0) else {
                writeInt(1)
                thumbnail.writeToParcel(out, flags)
            }
            if (rates == null) writeInt(0) else {
                writeInt(1)
                rates.writeToParcel(out, flags)
            }
            writeLong(time)
            writeLong(duration)
            writeLong(size)
            writeInt(width)
            writeInt(height)
            writeInt(showTime)
            writeString(m3u8Url)
            writeString(downloadUrl)
            writeString(url)
            // Headers are written as a count, then key and value in turn; two headers give 2, k1,
            // v1, k2, v2, in the map's iteration order.
            writeInt(headers.size)
            for ((key, value) in headers) {
                writeString(key)
                writeString(value)
            }
            writeInt(sourceType)
            writeString(sourceURL)
            writeString(sourceId)
            writeInt(likeCount)
            writeInt(likeStatus)
            // recId is the only String property that may be null; writeString stores null and
            // readString returns it, so null round-trips here.
            writeString(recId)
            writeLong(createTime)
            writeInt(state)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android looks up by name when
         * rebuilding a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = VideoCreator()

        /**
         * The id is always 0 instead of a value taken from the download; every other argument is
         * copied in constructor order.
         */
        fun fromDownloadVideo(download: DownloadVideo): Video {
            return Video(
                0,
                download.videoId,
                download.from,
                download.category,
                download.description,
                download.thumbnail,
                download.rates,
                download.time,
                download.duration,
                download.size,
                download.width,
                download.height,
                download.showTime,
                download.m3u8Url,
                download.downloadUrl,
                download.url,
                download.headers,
                download.sourceType,
                download.sourceURL,
                download.sourceId,
                download.likeCount,
                download.likeStatus,
                download.recId,
                download.createTime,
                download.state
            )
        }
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them.
     */
    class VideoCreator : Parcelable.Creator<Video> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Video {
            val id = parcel.readInt()
            // The non-null assertion throws if the parcel holds null here, which writeToParcel
            // never writes for these non-null properties.
            val videoId = parcel.readString()!!
            val from = parcel.readString()!!
            val category = parcel.readString()!!
            val description = parcel.readString()!!
            // The 0/1 marker decides whether the nested object's fields follow.
            val thumbnail = if (parcel.readInt() == 0) null else VideoThumbnail.CREATOR.createFromParcel(parcel)
            val rates = if (parcel.readInt() == 0) null else VideoRates.CREATOR.createFromParcel(parcel)
            val time = parcel.readLong()
            val duration = parcel.readLong()
            val size = parcel.readLong()
            val width = parcel.readInt()
            val height = parcel.readInt()
            val showTime = parcel.readInt()
            val m3u8Url = parcel.readString()!!
            val downloadUrl = parcel.readString()!!
            val url = parcel.readString()!!
            val headersSize = parcel.readInt()
            // Keys and values are typed nullable because readString returns String?, and the
            // unchecked cast below turns the map into Map<String, String>; LinkedHashMap keeps the
            // written order.
            val headers = LinkedHashMap<String?, String?>(headersSize)
            for (i in 0 until headersSize) {
                headers[parcel.readString()] = parcel.readString()
            }
            val sourceType = parcel.readInt()
            val sourceURL = parcel.readString()!!
            val sourceId = parcel.readString()!!
            val likeCount = parcel.readInt()
            val likeStatus = parcel.readInt()
            // No assertion here, since recId may have been written as null.
            val recId = parcel.readString()
            val createTime = parcel.readLong()
            val state = parcel.readInt()
            return Video(
                id,
                videoId,
                from,
                category,
                description,
                thumbnail,
                rates,
                time,
                duration,
                size,
                width,
                height,
                showTime,
                m3u8Url,
                downloadUrl,
                url,
                headers as Map<String, String>,
                sourceType,
                sourceURL,
                sourceId,
                likeCount,
                likeStatus,
                recId,
                createTime,
                state
            )
        }

        /**
         * Supplies an empty array of the requested size for parcelling arrays of Video.
         */
        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
