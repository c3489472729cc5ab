/*
 * Carries the upgrade-check response, read from JSON by the serialized names through the given
 * adapter factory, and passable in an Android Parcel. writeToParcel and
 * ParcelCreator.createFromParcel must keep the same field order: Int, three Strings, Int, String,
 * Int, two Strings. Reordering either side misreads every later field.
 */
package com.quadevik.mitevel.setting.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CheckUpgradeResult(
    @SerializedName("type") val type: Int,
    @SerializedName("utitle") val utitle: String,
    @SerializedName("name") val name: String,
    @SerializedName("release_ame") val releaseName: String,
    @SerializedName("release_code") val releaseCode: Int,
    @SerializedName("inner_name") val innerName: String,
    @SerializedName("inner_code") val innerCode: Int,
    @SerializedName("market_url") val marketUrl: String,
    @SerializedName("install_purl") val installPurl: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(utitle)
        out.writeString(name)
        out.writeString(releaseName)
        out.writeInt(releaseCode)
        out.writeString(innerName)
        out.writeInt(innerCode)
        out.writeString(marketUrl)
        out.writeString(installPurl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckUpgradeResult> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CheckUpgradeResult> {
        /**
         * Each readString result is forced non-null with !!, so a parcel holding a null string
         * throws here instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel) = CheckUpgradeResult(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CheckUpgradeResult?>(size)
    }
}
