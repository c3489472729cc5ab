/*
 * Video record that Gson reads from JSON through the serialized names, plus local download fields
 * (createTime, state, underEdit, status, currentOffset, totalLength, storeUri) that carry no
 * SerializedName. It implements DiffItem so lists can compare items by a chosen subset of fields.
 * It is also Parcelable. writeToParcel and DownloadVideoCreator.createFromParcel must write and
 * read exactly the same fields in the same order, because a Parcel holds only the raw sequence of
 * values. Adding, removing or reordering a field means changing both methods together.
 */
package com.quadevik.mitevel.video.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import diff.DiffItem

/**
 * Gson builds this class with ExtReflectiveTypeAdapterFactory instead of its default reflective
 * adapter.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class DownloadVideo(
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
    val state: Int = 1,
    val underEdit: Boolean = false,
    val status: Int = 0,
    val currentOffset: Long = 0,    //已经下载成功的字节数
    val totalLength: Long = 0,      //整个下载任务的字节数
    val storeUri: String = ""
) : DiffItem, Parcelable {
    // Any item that is not a DownloadVideo counts as different. Only the fields listed below are
    // compared, so a change in, say, description, state or status alone still counts as the same
    // content.
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val v = newItem as? DownloadVideo ?: return false
        return v.videoId == videoId && v.time == time && v.currentOffset == currentOffset && v.totalLength == totalLength
                && v.createTime == createTime && v.storeUri == storeUri && v.likeStatus == likeStatus && v.likeCount == likeCount
    }

    // Leaves out rates, headers, the source fields, recId, showTime and underEdit.
    override fun toString(): String {
        return "DownloadVideo(videoId='$videoId', from='$from', category='$category', description='$description', " +
                "thumbnail=$thumbnail, time=$time, duration=$duration, size=$size, width=$width, height=$height, " +
                "m3u8Url='$m3u8Url', downloadUrl='$downloadUrl', url='$url', likeCount=$likeCount, " +
                "likeStatus=$likeStatus, createTime=$createTime, state=$state, status=$status, " +
                "currentOffset=$currentOffset, totalLength=$totalLength, storeUri='$storeUri')"
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the format that createFromParcel reads back step by step.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.videoId)
        out.writeString(this.from)
        out.writeString(this.category)
        out.writeString(this.description)
        // A nullable object is written as an int flag, 0 for null or 1 for present, and the
        // object's own parcel data follows only after a 1. createFromParcel checks the same flag
        // before reading.
        if (this.thumbnail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.thumbnail.writeToParcel(out, flags)
        }
        if (this.rates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.rates.writeToParcel(out, flags)
        }
        out.writeLong(this.time)
        out.writeLong(this.duration)
        out.writeLong(this.size)
        out.writeInt(this.width)
        out.writeInt(this.height)
        out.writeInt(this.showTime)
        out.writeString(this.m3u8Url)
        out.writeString(this.downloadUrl)
        out.writeString(this.url)
        // The map is written as its size followed by alternating keys and values. For example, two
        // headers give the int 2 and then four strings: key1, value1, key2, value2.
        out.writeInt(this.headers.size)
        for (kv in headers) {
            out.writeString(kv.key)
            out.writeString(kv.value)
        }
        out.writeInt(this.sourceType)
        out.writeString(this.sourceURL)
        out.writeString(this.sourceId)
        out.writeInt(this.likeCount)
        out.writeInt(this.likeStatus)
        // recId may be null; Parcel.writeString accepts null, and the reader keeps it nullable.
        out.writeString(this.recId)
        out.writeLong(this.createTime)
        out.writeInt(this.state)
        // Parcel has no plain boolean write here, so the flag goes out as 1 or 0 and is read back
        // as "not 0".
        out.writeInt(if (this.underEdit) 1 else 0)
        out.writeInt(this.status)
        out.writeLong(this.currentOffset)
        out.writeLong(this.totalLength)
        out.writeString(this.storeUri)
    }

    companion object {
        /**
         * JvmField exposes this as the static CREATOR field that Android's Parcelable contract
         * looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadVideo> = DownloadVideoCreator()
    }

    class DownloadVideoCreator : Parcelable.Creator<DownloadVideo> {
        override fun createFromParcel(parcel: Parcel): DownloadVideo {
            // The !! throws if this slot holds a null string. writeToParcel writes these
            // properties from non-null types.
            val videoId = parcel.readString()!!
            val from = parcel.readString()!!
            val category = parcel.readString()!!
            val description = parcel.readString()!!
            var video: VideoThumbnail? = null
            if (parcel.readInt() != 0) {
                video = VideoThumbnail.CREATOR.createFromParcel(parcel)
            }
            var rates: VideoRates? = null
            if (parcel.readInt() != 0) {
                rates = VideoRates.CREATOR.createFromParcel(parcel)
            }
            // These three longs are time, duration and size, and the next three ints are width,
            // height and showTime, matching the write order.
            val readLong = parcel.readLong()
            val readLong1 = parcel.readLong()
            val readLong2 = parcel.readLong()
            val readInt = parcel.readInt()
            val readInt1 = parcel.readInt()
            val readInt2 = parcel.readInt()
            val readStr = parcel.readString()!!
            val downloadUrl = parcel.readString()!!
            val url = parcel.readString()!!
            val kvSize = parcel.readInt()
            // LinkedHashMap keeps the parcel's key order. It is typed nullable because readString
            // can return null.
            val headers = LinkedHashMap<String?, String?>(kvSize)
            for (i in 0 until kvSize) {
                val key = parcel.readString()
                val value = parcel.readString()
                headers[key] = value
            }

            val sourceType = parcel.readInt()
            val sourceURL = parcel.readString()!!
            val sourceId = parcel.readString()!!
            val likeCnt = parcel.readInt()
            val likeStatus = parcel.readInt()
            // Read without !! because recId is nullable and may have been written as null.
            val recId = parcel.readString()
            val createTime = parcel.readLong()
            val state = parcel.readInt()
            val underEdit = parcel.readInt() != 0
            val status = parcel.readInt()
            val currentOffset = parcel.readLong()
            val totalLength = parcel.readLong()
            val storeUri = parcel.readString()!!

            // The map is cast unchecked from nullable to non-null String types. The first
            // positional arguments follow the constructor order, and the later ones are named.
            @Suppress("UNCHECKED_CAST")
            return DownloadVideo(
                videoId,
                from,
                category,
                description,
                video,
                rates,
                readLong,
                readLong1,
                readLong2,
                readInt,
                readInt1,
                readInt2,
                readStr,
                downloadUrl,
                url,
                headers as Map<String, String>,
                sourceType,
                sourceURL,
                sourceId,
                likeCnt,
                likeStatus,
                recId,
                createTime = createTime,
                state = state,
                underEdit = underEdit,
                status = status,
                currentOffset = currentOffset,
                totalLength = totalLength,
                storeUri = storeUri
            )
        }

        /**
         * Returns a null-filled array of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<DownloadVideo?> {
            return arrayOfNulls<DownloadVideo>(size)
        }

    }
}
