/*
 * Holds the new-user reward settings that Gson maps from JSON by the serialized names, and carries
 * them between Android components as a Parcelable. Most fields have defaults, so the constructor
 * can be called with only the values that differ. writeToParcel and
 * NewUserRewardCreator.createFromParcel have to use the same field order and types: three nullable
 * strings, six ints (booleans stored as 1 or 0), four non-null strings and a final flag.
 * Reordering, adding or removing a field on one side only shifts every later read.
 */
package com.quadevik.mitevel.task.export

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter as UseAdapter
import com.google.gson.annotations.SerializedName as JsonName

@UseAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NewUserReward(
    @JsonName("login_coin_text") val loginCoinText: String? = null,
    @JsonName("invite_coin_text") val inviteCoinText: String? = null,
    @JsonName("all_coin_text") val allCoinText: String? = null,
    @JsonName("login_status") val loginStatus: Boolean = false,
    @JsonName("invite_status") val inviteStatus: Boolean = false,
    @JsonName("is_cash_out") val isCashOut: Boolean = false,
    @JsonName("open_range") val openRange: Int = 0,
    @JsonName("is_open") val isOpen: Boolean = true,
    @JsonName("first_open_time") val firstOpenTime: Int = 20000,
    @JsonName("interval_time") val intervalTime: Int = 1000 * 3600 * 24,
    @JsonName("deep_link") val deepLink: String = "/reward/new",
    @JsonName("title") val title: String = "New user Bonus",
    @JsonName("content") val content: String = "Just two steps to get \$0.16 \ncredit amount, withdraw \nimmediately",
    @JsonName("button_text") val buttonText: String = "Join now",
    @JsonName("is_empty") val isEmpty: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(loginCoinText)
        writeString(inviteCoinText)
        writeString(allCoinText)
        // Booleans are written as 1 or 0, and createFromParcel reads any non-zero int back as
        // true.
        writeInt(if (loginStatus) 1 else 0)
        writeInt(if (inviteStatus) 1 else 0)
        writeInt(if (isCashOut) 1 else 0)
        writeInt(openRange)
        writeInt(if (isOpen) 1 else 0)
        writeInt(firstOpenTime)
        // The default interval is 1000 * 3600 * 24 = 86,400,000, the number of milliseconds in 24
        // hours, which still fits in an Int.
        writeInt(intervalTime)
        writeString(deepLink)
        writeString(title)
        writeString(content)
        writeString(buttonText)
        writeInt(if (isEmpty) 1 else 0)
        // Unit makes the with block return Unit, the declared return type of writeToParcel.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewUserReward> = NewUserRewardCreator()
    }

    class NewUserRewardCreator : Parcelable.Creator<NewUserReward> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! on the last four strings holds for parcels written by writeToParcel, because
            // those fields are non-null; a parcel with a null in those slots throws here.
            NewUserReward(
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                readInt(),
                readInt() != 0,
                readInt(),
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<NewUserReward>(size)

    }


}
