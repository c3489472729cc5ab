/*
 * Describes a reward task with its text, state, reward, a duration and three ad keys, loaded from
 * JSON and parceled for transfer. RewardTaskBeanCreator reads the eight fields back in the order
 * that writeToParcel writes them.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class RewardTaskBean(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("state")
    val state: Int,
    @SerializedName("reward")
    val reward: Int,
    @SerializedName("duration")
    val duration: Long = 10 * 60_000,
    @SerializedName("ad_key_1")
    val adKeyOne: Int,
    @SerializedName("ad_key_2")
    val adKeyTwo: Int,
    @SerializedName("ad_key_3")
    val adKeyThree: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardTaskBean> = RewardTaskBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(title)
        writeString(content)
        writeInt(state)
        writeInt(reward)
        // Duration travels as a long; its default of 10 * 60_000 = 600,000 applies only when a
        // Kotlin caller leaves it out, since the creator always passes the parceled value.
        writeLong(duration)
        writeInt(adKeyOne)
        writeInt(adKeyTwo)
        writeInt(adKeyThree)
    }
}
