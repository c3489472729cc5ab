/*
 * Holds a user's wallet figures read from JSON and passes them between Android components as a
 * Parcelable. Each SerializedName ties a property to its JSON key. writeToParcel and the nested
 * Creator must handle the six fields in the same order and with the same types. The static CREATOR
 * field hands that Creator to the platform.
 */
package com.quadevik.mitevel.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class WalletInfo(
    @SerializedName("withdraw_url")
    val withdrawURL: String = "",
    @SerializedName("wallet_url")
    val walletUrl: String = "",
    @SerializedName("remain_coins")
    val remainCoins: Int = 0,
    @SerializedName("remain_dollar")
    val remainDollar: String = "",
    @SerializedName("today_coins")
    val todayCoins: Int = 0,
    @SerializedName("today_read_min")
    val todayReadTime: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here is the parcel layout, so createFromParcel must read in exactly this order.
     * For example, moving walletUrl after remainCoins would make the reader take an int slot as a
     * string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(withdrawURL)
        out.writeString(walletUrl)
        out.writeInt(remainCoins)
        out.writeString(remainDollar)
        out.writeInt(todayCoins)
        out.writeInt(todayReadTime)
    }

    class Creator : Parcelable.Creator<WalletInfo> {
        /**
         * The properties are non-null Strings, so writeToParcel never writes null, and each
         * readString()!! gets a value. A parcel written any other way would throw
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel) =
            WalletInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<WalletInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletInfo> = Creator()
    }
}
