package com.quadevik.mitevel.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import na.b_2
import na.d_2

@b_2(ExtReflectiveTypeAdapterFactory::class)
data class WalletInfo(
    @d_2("withdraw_url")
    val withdrawURL: String = "",
    @d_2("wallet_url")
    val walletUrl: String = "",
    @d_2("remain_coins")
    val remainCoins: Int = 0,
    @d_2("remain_dollar")
    val remainDollar: String = "",
    @d_2("today_coins")
    val todayCoins: Int = 0,
    @d_2("today_read_min")
    val todayReadTime: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(withdrawURL)
        out.writeString(walletUrl)
        out.writeInt(remainCoins)
        out.writeString(remainDollar)
        out.writeInt(todayCoins)
        out.writeInt(todayReadTime)
    }

    class Creator : Parcelable.Creator<WalletInfo> {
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
