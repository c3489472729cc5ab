/*
 * Carries the server's login response: the user profile, two registration flags and a registration
 * reward. Gson maps it from JSON, and it is sent between components as a Parcelable.
 */
package com.quadevik.mitevel.login.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.user.export.data.UserInfo
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class LoginResult(
    @SerializedName("user_profile")
    val userInfo: UserInfo,
    @SerializedName("is_reg_complete")
    val isCompleted: Boolean,
    @SerializedName("is_reg")
    val isReg: Boolean,
    @SerializedName("reg_reward")
    val regReward: Int,
): Parcelable {
    /**
     * Fields must be read in the order writeToParcel writes them: profile, completion flag,
     * registration flag, reward. Each flag comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LoginResult::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userInfo, flags)
        // Booleans are stored as ints, 1 for true and 0 for false; for example, isReg false writes
        // 0.
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(if (isReg) 1 else 0)
        parcel.writeInt(regReward)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResult> {
        override fun createFromParcel(parcel: Parcel): LoginResult {
            return LoginResult(parcel)
        }

        override fun newArray(size: Int): Array<LoginResult?> {
            return arrayOfNulls(size)
        }
    }
}
