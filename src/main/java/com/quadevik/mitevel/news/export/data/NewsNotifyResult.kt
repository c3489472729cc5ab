/*
 * Wraps a list of news notification items with an optional rec_id for Gson and Parcel transport.
 * The item count is written before the items so the creator knows how many to read back.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import com.google.gson.annotations.JsonAdapter as UsesTypeAdapter
import com.google.gson.annotations.SerializedName as JsonName

@UsesTypeAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NewsNotifyResult(
    @JsonName("news") val news: List<NewsNotifyItem>,
    @JsonName("rec_id") val recId: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first and items are written inline without class names, so reading must
        // use NewsNotifyItem.CREATOR directly. With two items, the parcel holds 2, then two runs
        // of item fields, then recId.
        parcel.writeInt(news.size)
        for (newsz in news){
            newsz.writeToParcel(parcel,flags)
        }
        parcel.writeString(recId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsNotifyResult> = NewsNotifyResultCreator()
    }
    class NewsNotifyResultCreator : Parcelable.Creator<NewsNotifyResult> {
        override fun createFromParcel(parcel: Parcel): NewsNotifyResult {
            val size = parcel.readInt()
            val news = ArrayList<NewsNotifyItem>(size)
            for (i in 0 until size){
                news.add(NewsNotifyItem.CREATOR.createFromParcel(parcel))
            }
            return NewsNotifyResult(
                news = news,
                recId = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<NewsNotifyResult?> {
            return arrayOfNulls(size)
        }
    }
}
