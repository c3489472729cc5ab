/*
 * Bundles today's sign-in status, coin totals and the list of per-day SignInBean entries, maps
 * them from JSON by serialized name, and carries them as a Parcelable. The parcel starts with six
 * ints, then the list length, then each SignInBean's long and three ints written inline with no
 * type marker. TaskSignInBeanCreator reads the values back in that same order and rebuilds each
 * entry through SignInBean.CREATOR. Any change to SignInBean's parcel layout therefore changes
 * this format too.
 */
package com.quadevik.mitevel.task.export

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter as UseAdapter
import com.google.gson.annotations.SerializedName as JsonName

@UseAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TaskSignInBean(
    @JsonName("today_sign_in_state") val todaySignInState: Int,
    @JsonName("continue_sign_in_days") val continueSignInDays: Int,
    @JsonName("max_sign_in_days") val maxSignInDays: Int,
    @JsonName("sign_in_earn_coins") val signInEarnCoins: Int,
    @JsonName("ad_key") val adKey: Int,
    @JsonName("total_sign_in_reward_coins") val totalSignInRewardCoins: Int,
    @JsonName("sign_in_days") val signInDays: List<SignInBean>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(todaySignInState)
        writeInt(continueSignInDays)
        writeInt(maxSignInDays)
        writeInt(signInEarnCoins)
        writeInt(adKey)
        writeInt(totalSignInRewardCoins)
        // The count goes first so the reader knows how many entries follow. For example, two days
        // are written as the int 2 followed by two groups of one long and three ints.
        writeInt(signInDays.size)
        // The incoming flags are passed on to each entry unchanged.
        signInDays.forEach { it.writeToParcel(out, flags) }
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskSignInBean> = TaskSignInBeanCreator()
    }

    class TaskSignInBeanCreator : Parcelable.Creator<TaskSignInBean> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Values are read into locals in written order, because each read advances the parcel
            // position.
            val todaySignInState = readInt()
            val continueSignInDays = readInt()
            val maxSignInDays = readInt()
            val signInEarnCoins = readInt()
            val adKey = readInt()
            val totalSignInRewardCoins = readInt()
            val listSize = readInt()
            // The list is pre-sized to the count; a negative count from a malformed parcel makes
            // the ArrayList constructor throw IllegalArgumentException.
            val signInList = ArrayList<SignInBean>(listSize)
            // Each createFromParcel call consumes exactly one entry, which leaves the parcel
            // positioned at the next one.
            repeat(listSize) { signInList.add(SignInBean.CREATOR.createFromParcel(parcel)) }
            TaskSignInBean(
                todaySignInState,
                continueSignInDays,
                maxSignInDays,
                signInEarnCoins,
                adKey,
                totalSignInRewardCoins,
                signInList
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TaskSignInBean>(size)

    }
}
