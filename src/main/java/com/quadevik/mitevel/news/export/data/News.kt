/*
 * Holds one news feed entry as read from server JSON through Gson, and lets it travel in a Parcel
 * and take part in list diffing. The cover image is worked out again on every read of
 * firstNewsImage by parsing imageUrl, and itemType builds on that cover to choose the feed row.
 * writeToParcel and NewsParcelCreator must handle the same fields in the same order, with each
 * nullable Int preceded by a presence flag, so changing one side alone shifts every later read.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonParser
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.fenmero.framework.frame.utils.getGson
import diff.DiffItem

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class News(
    @SerializedName("id")
    val id: Long,
    @SerializedName("news_id")
    val newsId: String,
    @SerializedName("source")
    val from: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("imgs")
    val imageUrl: String?,
    @SerializedName("create_ts")
    val time: Long,
    @SerializedName("order_ts")
    val orderTs: Long,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("deal_url")
    val dealUrl: String,
    @SerializedName("origin_url")
    val originUrl: String? = null,
    @SerializedName("show_time")
    val showTime: Int = 0,
    @SerializedName("like_cnt")
    val likeCount: Int = 0,
    @SerializedName("like_status")
    val likeStatus: Int = 0,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("layout")
    val layout: Int? = null,
    @SerializedName("comment_num")
    val commentNum: Int? = null,
    @SerializedName("is_collection")
    val isCollection: Int = 0,
    @SerializedName("rec_id")
    val recId: String? = "",
    val content: String = "",
    val collectionTime: Long = 0L
) : DiffItem, Parcelable {

    /**
     * 新闻封面
     *
     */
    val firstNewsImage: String?
        get() {
        val url = imageUrl
        // A null or empty imageUrl gives null without any parsing.
        if (url != null && url.isNotEmpty()) {
            var firstNewsImage: String? = null
            // Malformed JSON, a value that is not an array (asJsonArray) and an empty array
            // (first()) all throw, so the catch leaves the result null; for an array holding a.jpg
            // then b.jpg the cover is a.jpg.
            try {
                // imageUrl holds a JSON array of image urls; the first one is the cover
                val jsonArray = JsonParser.parseString(url).asJsonArray
                firstNewsImage = getGson().fromJson(jsonArray.first(), String::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return firstNewsImage
        }
        return null
    }

    /**
     * The feed row this news shows as, in the order the list registers its rows: 0 title only,
     * 1 small image on the right, 2 card, 3 big image, 4 headline. Without a cover it is always
     * title only; otherwise the server's layout, small image when it names none.
     */
    val itemType: Int
        get() = if (firstNewsImage.isNullOrEmpty()) 0 else (layout ?: 1).coerceIn(1, 4)

    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return false
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Anything that is not a News counts as changed; only ids, time, counters, type, layout,
        // the collection flag and showTime are compared, so an edit only to title, imageUrl or
        // content still reports equal contents.
        val new = newItem as? News ?: return false
        return new.id == this.id &&
                new.newsId == this.newsId &&
                new.time == this.time &&
                new.likeCount == this.likeCount &&
                new.likeStatus == this.likeStatus &&
                new.commentNum == this.commentNum &&
                new.type == this.type &&
                new.layout == this.layout &&
                new.isCollection == this.isCollection &&
                new.showTime == this.showTime
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel stores no field names, so this order is the format createFromParcel reads back
     * positionally.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(newsId)
        out.writeString(from)
        out.writeString(category)
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeLong(time)
        out.writeLong(orderTs)
        out.writeString(orderId)
        out.writeString(dealUrl)
        out.writeString(originUrl)
        out.writeInt(showTime)
        out.writeInt(likeCount)
        out.writeInt(likeStatus)
        // Each nullable Int is written as a flag then maybe a value: layout 3 becomes 1, 3 while a
        // null layout is just 0, and the reader consumes one or two ints to match.
        if (type == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(type)
        }
        if (layout == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(layout)
        }
        if (commentNum == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(commentNum)
        }
        out.writeInt(isCollection)
        out.writeString(recId)
        out.writeString(content)
        out.writeLong(collectionTime)

    }


    class NewsParcelCreator : Parcelable.Creator<News> {
        /**
         * Kotlin evaluates arguments left to right, so each read fills the constructor parameter
         * in writeToParcel order; the !! reads rely on those Strings having been written non-null,
         * while originUrl and recId come back nullable.
         */
        override fun createFromParcel(parcel: Parcel): News {
            return News(
                parcel.readLong(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString(),
                parcel.readLong(), parcel.readLong(),
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(), parcel.readString(),
                parcel.readString()!!, parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<News> = NewsParcelCreator()
    }
}
