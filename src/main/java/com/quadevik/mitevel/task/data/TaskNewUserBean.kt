/*
 * Holds four integer state and reward values for a new user, mapped from JSON by Gson. They are
 * parcelled as four bare ints in declaration order, and CREATOR reads them back in that same order
 * to rebuild the object.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TaskNewUserBean(
    @SerializedName("login_state") val loginState: Int,
    @SerializedName("withdraw_state") val withdrawState: Int,
    @SerializedName("first_login_reward") val firstLoginReward: Int,
    @SerializedName("first_withdraw_reward") val firstWithdrawReward: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    // loginState is left out of the text form
    override fun toString(): String {
        // Only the text form drops loginState; the data class equals, hashCode and copy still use
        // all four fields, so two beans that print the same can still be unequal.
        return "TaskNewUserResult(withdrawState=$withdrawState, firstLoginReward=$firstLoginReward, firstWithdrawReward=$firstWithdrawReward)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel, because the parcel holds unnamed
        // ints and a swap would silently exchange values.
        out.writeInt(loginState)
        out.writeInt(withdrawState)
        out.writeInt(firstLoginReward)
        out.writeInt(firstWithdrawReward)
    }

    companion object CREATOR : Parcelable.Creator<TaskNewUserBean?> {
        override fun createFromParcel(parcel: Parcel): TaskNewUserBean {
            val loginState = parcel.readInt()
            val withdrawState = parcel.readInt()
            val firstLoginReward = parcel.readInt()
            val firstWithdrawReward = parcel.readInt()
            return TaskNewUserBean(loginState, withdrawState, firstLoginReward,
                firstWithdrawReward)
        }

        override fun newArray(size: Int): Array<TaskNewUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
