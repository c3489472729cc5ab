/*
 * Holds one message record that Gson parses from keys such as message_id, created_time and images,
 * and passes it between Android components as a Parcelable. writeToParcel writes its eleven fields
 * in constructor order, and MessageInfoCreator reads them back by position, so adding, removing or
 * reordering a field means changing both in step.
 */
package com.quadevik.mitevel.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class MessageInfo(
    @SerializedName("message_id")
    val messageId: Long = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("created_time")
    val time: Long = 0,
    @SerializedName("to_uid")
    val toUid: Long = 0,
    @SerializedName("uid")
    val fromUid: Long = 0,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("images")
    val imageUrl: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("status")
    val status: Int = 0,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(messageId)
        out.writeString(title)
        out.writeLong(time)
        out.writeLong(toUid)
        out.writeLong(fromUid)
        // avatar, nickname, imageUrl and action are nullable; writeString stores null and
        // readString returns it, so these fields round-trip without assertions.
        out.writeString(avatar)
        out.writeString(nickname)
        out.writeString(content)
        out.writeString(imageUrl)
        out.writeString(action)
        out.writeInt(status)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Android finds the creator through this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MessageInfo> = MessageInfoCreator()
    }

    class MessageInfoCreator: Parcelable.Creator<MessageInfo> {
        /**
         * Arguments are positional and must match the write order: a long, a string, three longs,
         * two strings, content, two strings, then an int. Only title and content use !!, matching
         * their non-null types.
         */
        override fun createFromParcel(parcel: Parcel) = MessageInfo(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<MessageInfo?> = arrayOfNulls(size)
    }
}
