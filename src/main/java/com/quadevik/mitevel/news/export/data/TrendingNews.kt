/*
 * Carries one trending news headline with its id and an optional rec_id, serialized by Gson and
 * passed between components as a Parcelable.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import com.google.gson.annotations.JsonAdapter as UsesTypeAdapter
import com.google.gson.annotations.SerializedName as JsonName

/**
 * newsId has no default, so callers must supply it, while title and recId fall back to empty
 * strings.
 */
@UsesTypeAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TrendingNews(
    @JsonName("title") val title: String = "",
    @JsonName("news_id") val newsId: String,
    @JsonName("rec_id") val recId: String? = "",
) : Parcelable {
    /**
     * Writes three strings in fixed order. recId may be null and is read back without a cast,
     * unlike title and newsId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(newsId)
        parcel.writeString(recId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingNews> = TrendingNewsCreator()
    }
    class TrendingNewsCreator : Parcelable.Creator<TrendingNews> {
        override fun createFromParcel(parcel: Parcel): TrendingNews {
            return TrendingNews(
                title = parcel.readString() as String,
                newsId = parcel.readString() as String,
                recId = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<TrendingNews?> {
            return arrayOfNulls(size)
        }
    }
}
