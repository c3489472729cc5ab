/*
 * Holds the profile returned when a profile is added. It is read from the JSON key "profile"
 * through Gson and can be passed between Android components as a Parcelable.
 */
package com.quadevik.mitevel.login.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.user.export.data.UserInfo
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class AddProfileResult(
    @SerializedName("profile")
    val userInfo: UserInfo
) : Parcelable {
    /**
     * Reads back the single field that writeToParcel writes; a null parcelable there fails with a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AddProfileResult::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddProfileResult> {
        override fun createFromParcel(parcel: Parcel): AddProfileResult {
            return AddProfileResult(parcel)
        }

        override fun newArray(size: Int): Array<AddProfileResult?> {
            return arrayOfNulls(size)
        }
    }
}
