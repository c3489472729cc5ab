/*
 * Holds a reading task's id, countdown text, switch state and reward from JSON, and parcels them
 * so that ReadingTaskBeanCreator can rebuild an equal object.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ReadingTaskBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("time")
    val time: String,//倒计时
    @SerializedName("state")
    val state: Int,//开关
    @SerializedName("reward")
    val reward: Int//奖励
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadingTaskBean> = ReadingTaskBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a long, a string and then two ints; because the long comes first, the creator must
     * call readLong before readString.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(id)
        writeString(time)
        writeInt(state)
        writeInt(reward)
    }
}
