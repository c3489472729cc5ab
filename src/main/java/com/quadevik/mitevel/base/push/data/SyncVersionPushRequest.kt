/*
 * Holds the same fields as SyncMessagePushRequest without count. Country, lang, version and
 * timestamp go to JSON under matching keys and through a Parcel as String, String, Long, Long, and
 * SyncVersionPushRequestCreator reads them back in that same order.
 */
package com.quadevik.mitevel.base.push.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SyncVersionPushRequest(
    @SerializedName("country")
    val country: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("version")
    val version: Long,
    @SerializedName("timestamp")
    val timestamp: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the order createFromParcel reads, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(country)
        out.writeString(lang)
        out.writeLong(version)
        out.writeLong(timestamp)
    }

    class SyncVersionPushRequestCreator : Parcelable.Creator<SyncVersionPushRequest> {
        override fun createFromParcel(parcel: Parcel): SyncVersionPushRequest {
            // Country and lang are never written as null, so these !! reads hold; a null in either
            // position throws NullPointerException.
            return SyncVersionPushRequest(
                country = parcel.readString()!!,
                lang = parcel.readString()!!,
                version = parcel.readLong(),
                timestamp = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SyncVersionPushRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncVersionPushRequest> =
            SyncVersionPushRequestCreator()
    }
}
