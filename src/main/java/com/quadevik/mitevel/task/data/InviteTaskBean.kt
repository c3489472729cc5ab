/*
 * Carries an invite task's text, its numeric state and reward values, an invite link and an
 * action, filled from JSON through the @JsonAdapter factory under the @SerializedName keys. As a
 * Parcelable it is flattened by writeToParcel and rebuilt by InviteTaskBeanCreator, which reads
 * the same nine fields in the same order.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class InviteTaskBean(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("state")
    val state: Int,
    @SerializedName("progress")
    val progress: Int,
    @SerializedName("reward")
    val reward: Int,
    @SerializedName("invite_reward")
    val inviteReward: Int,
    @SerializedName("value")
    val value: Int,
    @SerializedName("invite_url")
    val inviteURL: String,
    //事件类型
    @SerializedName("action")
    val action: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteTaskBean> = InviteTaskBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is two strings, five ints and then two strings; reordering here or in the creator
     * shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(title)
        writeString(content)
        writeInt(state)
        writeInt(progress)
        writeInt(reward)
        writeInt(inviteReward)
        writeInt(value)
        writeString(inviteURL)
        writeString(action)
    }
}
