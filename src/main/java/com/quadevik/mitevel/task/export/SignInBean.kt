/*
 * Holds a single sign-in day entry and parcels it as one long followed by three ints. These
 * records are written inline inside TaskSignInBean's parcel, so this field order is also part of
 * that format.
 */
package com.quadevik.mitevel.task.export

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter as UseAdapter
import com.google.gson.annotations.SerializedName as JsonName

@UseAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SignInBean(
    @JsonName("id") val id: Long,
    @JsonName("day") val day: Int,
    @JsonName("reward") val reward: Int,
    @JsonName("state") val state: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeInt(day)
        writeInt(reward)
        writeInt(state)
        // Unit gives the with block the Unit return that writeToParcel declares.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInBean> = SignInBeanCreator()
    }

    class SignInBeanCreator : Parcelable.Creator<SignInBean> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are evaluated left to right, so the reads run in the same order as the
            // writes: id, day, reward, state.
            SignInBean(readLong(), readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<SignInBean>(size)

    }
}
