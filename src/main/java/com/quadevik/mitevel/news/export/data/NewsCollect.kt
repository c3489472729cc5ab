/*
 * Carries a collected news entry, its id, newsId and collection time, from JSON and through a
 * Parcel. writeToParcel and NewsCollectParcelCreator share the order long, string, long, so a
 * field added to one must go into the other at the same position.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NewsCollect(
    @SerializedName("id")
    val id: Long,
    @SerializedName("news_id")
    val newsId: String,
    val collectionTime: Long = 0L
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(newsId)
        out.writeLong(collectionTime)
    }


    class NewsCollectParcelCreator : Parcelable.Creator<NewsCollect> {
        override fun createFromParcel(parcel: Parcel): NewsCollect {
            // The !! holds because newsId is non-null and so is never written as null.
            return NewsCollect(
                parcel.readLong(), parcel.readString()!!, parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<NewsCollect?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static CREATOR field so Android can rebuild a NewsCollect.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewsCollect> = NewsCollectParcelCreator()
    }
}
