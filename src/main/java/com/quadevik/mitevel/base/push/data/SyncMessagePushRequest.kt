/*
 * Holds a request's count, country, lang, version and timestamp. They are serialized to JSON under
 * keys of the same names and passed between Android components as a Parcelable. writeToParcel and
 * SyncMessagePushRequestCreator must agree on the order Int, String, String, Long, Long, and
 * CREATOR exposes the creator to the platform.
 */
package com.quadevik.mitevel.base.push.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SyncMessagePushRequest(
    @SerializedName("count")
    val count: Int,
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
     * Writes in the order createFromParcel reads, so the two must change together; otherwise every
     * field after the change is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeString(country)
        out.writeString(lang)
        out.writeLong(version)
        out.writeLong(timestamp)
    }

    class SyncMessagePushRequestCreator : Parcelable.Creator<SyncMessagePushRequest> {
        /**
         * The !! on country and lang holds because both are non-null when written; a parcel with
         * null in either position throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SyncMessagePushRequest {
            return SyncMessagePushRequest(
                count = parcel.readInt(),
                country = parcel.readString()!!,
                lang = parcel.readString()!!,
                version = parcel.readLong(),
                timestamp = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SyncMessagePushRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncMessagePushRequest> =
            SyncMessagePushRequestCreator()
    }
}
