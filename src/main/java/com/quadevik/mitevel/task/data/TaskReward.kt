/*
 * Holds the share and notify reward amounts mapped from JSON by Gson, parcelled as two ints with
 * share first and notify second, the order CREATOR reads them back.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
 data class TaskReward(
    /** 分享奖励 */
    @SerializedName("share_reward") val preShareReward: Int,
    /** 通知奖励  */
    @SerializedName("notify_reward") val preNotifyReward: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(preShareReward)
        out.writeInt(preNotifyReward)
    }

    companion object CREATOR : Parcelable.Creator<TaskReward?> {
        override fun createFromParcel(parcel: Parcel): TaskReward {
            // Reads must follow the write order, since both rewards are plain ints and swapping
            // the reads would silently exchange them.
            val preShareReward = parcel.readInt()
            val preNotifyReward = parcel.readInt()
            return TaskReward(preShareReward, preNotifyReward)
        }

        override fun newArray(size: Int): Array<TaskReward?> {
            return arrayOfNulls(size)
        }
    }
}
