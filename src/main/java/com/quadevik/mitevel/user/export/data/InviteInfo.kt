/*
 * Holds invite data that Gson parses from the JSON keys money, invite_url and reward_coins_one,
 * and carries it between Android components as a Parcelable. writeToParcel and InviteInfoCreator
 * must keep the same field order, two strings then an int.
 */
package com.quadevik.mitevel.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class InviteInfo(
    @SerializedName("money")
    val money: String = "",
    @SerializedName("invite_url")
    val inviteURL: String = "",
    @SerializedName("reward_coins_one")
    val inviteReward: Int = 0,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(money)
        out.writeString(inviteURL)
        out.writeInt(inviteReward)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteInfo> = InviteInfoCreator()
    }

    class InviteInfoCreator: Parcelable.Creator<InviteInfo> {
        /**
         * Reads the fields back in the order writeToParcel wrote them, and the !! turns a null
         * string into a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = InviteInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<InviteInfo?> = arrayOfNulls(size)
    }
}
