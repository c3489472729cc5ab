/*
 * Holds one language, country, display-text and chosen-flag record. Gson reads it through the
 * adapter factory, and it is written to and read from a Parcel in a fixed field order.
 */
package com.quadevik.mitevel.base.local.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter as JsonAdapterClass
import com.google.gson.annotations.SerializedName as JsonName

@JsonAdapterClass(ExtReflectiveTypeAdapterFactory::class)
data class CountryLangEntity(
    @JsonName("lang") val lang: String,
    @JsonName("country") val country: String,
    @JsonName("show") val show: String,
    @JsonName("choose") val isChoose: Boolean
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. The boolean is stored as 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang)
        parcel.writeString(country)
        parcel.writeString(show)
        parcel.writeInt(if (isChoose) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryLangEntity> {
        override fun createFromParcel(parcel: Parcel): CountryLangEntity {
            return CountryLangEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CountryLangEntity?> {
            return arrayOfNulls(size)
        }
    }

}
