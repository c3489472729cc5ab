/*
 * Lists the third-party login providers, each with a lowercase string value.
 */
package com.quadevik.mitevel.login.data

import android.os.Parcel
import android.os.Parcelable

enum class ThirdType(val value: String): Parcelable {
    FACEBOOK("facebook"),
    GOOGLE("google");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant name, such as "GOOGLE", goes into the parcel, and createFromParcel
        // maps it back through valueOf. An unknown name throws an IllegalArgumentException.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ThirdType> {
        override fun createFromParcel(parcel: Parcel): ThirdType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ThirdType?> {
            return arrayOfNulls(size)
        }
    }
}
