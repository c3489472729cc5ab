/*
 * Holds one news notification entry, mapping JSON keys to Kotlin properties through Gson
 * annotations and crossing Android component or process boundaries as a Parcelable. writeToParcel
 * flattens the sixteen properties in a fixed sequence, and NewsNotifyItemCreator rebuilds them in
 * that same sequence, so the two lists must change together. NewsNotifyResult calls both halves
 * directly to embed items inside its own parcel.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import com.google.gson.annotations.JsonAdapter as UsesTypeAdapter
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Gson serializes this class with the factory named here instead of its default handling. type has
 * no default, so it is the only required constructor argument.
 */
@UsesTypeAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NewsNotifyItem(
    @JsonName("news_id") val newsId: String = "",
    @JsonName("title") val title: String = "",
    @JsonName("thumbnail") val img: String? = "",
    @JsonName("goto") val goto: String = "",
    @JsonName("extra") val extra: String = "",
    @JsonName("type") val type: Int,
    @JsonName("isSound") val isSound: Boolean = false,
    @JsonName("state") val state: Int = 0,
    @JsonName("created_time") val createdTime: Long = 0,
    @JsonName("isVibrate") val isVibrate: Boolean = false,
    @JsonName("isSilent") val isSilent: Boolean = false,

    @JsonName("msgId") val msgId:Long = 0,
    @JsonName("msgRecId") val msgRecId:String? = "",
    @JsonName("msgType") val msgType:Long = 0,
    @JsonName("msgTime") val msgTime:Long = 0,
    @JsonName("msgLabel") val msgLabel:String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the parcel layout, and createFromParcel reads in the same sequence. If one
        // side changes without the other, every later value lands in the wrong property.
        parcel.writeString(newsId)
        parcel.writeString(title)
        parcel.writeString(img)
        parcel.writeString(goto)
        parcel.writeString(extra)
        parcel.writeInt(type)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isSound) 1 else 0)
        parcel.writeInt(state)
        parcel.writeLong(createdTime)
        parcel.writeInt(if (isVibrate) 1 else 0)
        parcel.writeInt(if (isSilent) 1 else 0)
        parcel.writeLong(msgId)
        parcel.writeString(msgRecId)
        parcel.writeLong(msgType)
        parcel.writeLong(msgTime)
        parcel.writeString(msgLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsNotifyItem> = NewsNotifyItemCreator()
    }
    class NewsNotifyItemCreator : Parcelable.Creator<NewsNotifyItem> {
        override fun createFromParcel(parcel: Parcel): NewsNotifyItem {
            // Only img and msgRecId may be null here. The other string reads are cast to String
            // and throw if the parcel holds null, which writeToParcel never produces for those
            // non-null properties.
            return NewsNotifyItem(
                newsId = parcel.readString() as String,
                title = parcel.readString() as String,
                img = parcel.readString(),
                goto = parcel.readString() as String,
                extra = parcel.readString() as String,
                type = parcel.readInt(),
                isSound = parcel.readInt() != 0,
                state = parcel.readInt(),
                createdTime = parcel.readLong(),
                isVibrate = parcel.readInt() != 0,
                isSilent = parcel.readInt() != 0,
                msgId = parcel.readLong(),
                msgRecId = parcel.readString(),
                msgType = parcel.readLong(),
                msgTime = parcel.readLong(),
                msgLabel = parcel.readString() as String

            )
        }
        override fun newArray(size: Int): Array<NewsNotifyItem?> {
            return arrayOfNulls(size)
        }
    }

}
