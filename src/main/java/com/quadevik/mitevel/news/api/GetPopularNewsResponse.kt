/*
 * Holds the trending-news list read from the JSON field "search_popular" and makes it Parcelable
 * by hand. writeToParcel writes a count and then each item. The nested creator reads the count and
 * then that many items in the same order. Gson is pointed at ExtReflectiveTypeAdapterFactory for
 * this type.
 */
package com.quadevik.mitevel.news.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.news.export.data.TrendingNews
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetPopularNewsResponse(
    @SerializedName("search_popular") val trendingNews: List<TrendingNews>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val trendingNewsSize = trendingNews.size
        // The size goes first so createFromParcel knows how many items follow; for 3 items it
        // writes 3, then three parcelables.
        out.writeInt(trendingNewsSize)
        for (trendingNews in trendingNews.iterator()) {
            out.writeParcelable(trendingNews, flags)
        }
    }

    class PopularNewsResponseCreator : Parcelable.Creator<GetPopularNewsResponse> {
        override fun createFromParcel(parcel: Parcel): GetPopularNewsResponse {
            val size = parcel.readInt()
            // The list is typed nullable because readParcelable may return null, then cast to the
            // non-null type below.
            val trendingNewsList = ArrayList<TrendingNews?>(size)
            for (i in 0 until size) {
                trendingNewsList.add(
                    parcel.readParcelable(
                        GetPopularNewsResponse::class.java.classLoader
                    )
                )
            }
            @Suppress("UNCHECKED_CAST")
            return GetPopularNewsResponse(trendingNewsList as List<TrendingNews>)
        }

        override fun newArray(size: Int): Array<GetPopularNewsResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetPopularNewsResponse> = PopularNewsResponseCreator()
    }
}
