/*
 * Records how long a news item was read, keyed by order and news ids, in a form that both Gson and
 * Parcel can carry.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import com.google.gson.annotations.JsonAdapter as UsesTypeAdapter
import com.google.gson.annotations.SerializedName as JsonName

/**
 * @param orderId order_id
 * @param newsId news_id
 * @param time read for so long
 * @param timestamp ts
 */
@UsesTypeAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ReadInfo(
    @JsonName("order_id") val orderId: String,
    @JsonName("news_id") val newsId: String,
    @JsonName("read_sec") val time:Long,
    @JsonName("ts") val timestamp:Long) : Parcelable {
    /**
     * Writes four values whose order must mirror ReadInfoCreator. time holds the JSON read_sec
     * value and timestamp holds the ts value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(newsId)
        parcel.writeLong(time)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadInfo> = ReadInfoCreator()
    }

    class ReadInfoCreator : Parcelable.Creator<ReadInfo> {
        /**
         * Both id casts throw on a null string. Parcels written by writeToParcel never contain
         * one, because the constructor requires non-null ids.
         */
        override fun createFromParcel(parcel: Parcel): ReadInfo {
            return ReadInfo(
                orderId = parcel.readString() as String,
                newsId = parcel.readString() as String,
                time = parcel.readLong(),
                timestamp = parcel.readLong()
            )
        }
        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ReadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
