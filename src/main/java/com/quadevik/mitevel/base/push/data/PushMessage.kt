/*
 * Carries one push notification's data. It is read from and written to JSON under the snake_case
 * keys in its @SerializedName annotations, using the adapter named by @JsonAdapter. It also
 * travels between Android components as a Parcelable: writeToParcel writes the eighteen
 * constructor fields in a fixed order, and PushMessageCreator, which the platform finds through
 * CREATOR, reads them back in that same order. The mutable lastSavePushTime is declared outside
 * the constructor, so the data class's equals, hashCode and copy ignore it.
 */
package com.quadevik.mitevel.base.push.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class PushMessage(
    @SerializedName("push_id")
    val pushId: Long,
    @SerializedName("push_from")
    val pushFrom: String = "",
    @SerializedName("message_type")
    val messageType: Long = 0L,
    @SerializedName("rec_id")
    val pushRecId: String? = null,
    @SerializedName("rec_type")
    val pushRecType: String? = null,
    @SerializedName("title")
    val pushTitle: String? = null,
    @SerializedName("content")
    val pushContent: String? = null,
    @SerializedName("image_url")
    val pushImageURL: String? = null,
    @SerializedName("goto")
    val deeplink: String? = null,
    @SerializedName("is_group")
    val isGroup: Boolean = true,
    @SerializedName("is_sound")
    val isSound: Boolean = true,
    @SerializedName("is_vibrate")
    val isVibrate: Boolean = false,
    @SerializedName("is_silent")
    val isSilent: Boolean = false,
    @SerializedName("is_foreground")
    val isForeground: Boolean = false,
    @SerializedName("message_channel")
    val messageChannel: String = "News",
    @SerializedName("resource_id")
    val resourceID: String = "",
    @SerializedName("resource_type")
    val resourceType: Int = 0,
    @SerializedName("push_time")
    val pushTime: Long = 0L
) : Parcelable {

    /**
     * When this message was stored; kept with the object only, not in the database or parcel.
     */
    @Transient
    var lastSavePushTime: Long = 0L

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists only the constructor fields, so lastSavePushTime never appears; only the three
     * non-null strings pushFrom, messageChannel and resourceID are wrapped in single quotes.
     */
    override fun toString(): String {
        return "PushMessage(pushId=$pushId, pushFrom='$pushFrom', messageType=$messageType, " +
            "pushRecId=$pushRecId, pushRecType=$pushRecType, pushTitle=$pushTitle, " +
            "pushContent=$pushContent, pushImageURL=$pushImageURL, deeplink=$deeplink, " +
            "isGroup=$isGroup, isSound=$isSound, isVibrate=$isVibrate, isSilent=$isSilent, " +
            "isForeground=$isForeground, messageChannel='$messageChannel', resourceID='$resourceID', " +
            "resourceType=$resourceType, pushTime=$pushTime)"
    }

    /**
     * The order of these writes is the parcel format. Any field added, removed or moved must be
     * changed the same way in createFromParcel, or every read after that point returns the wrong
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(pushId)
        out.writeString(pushFrom)
        out.writeLong(messageType)
        out.writeString(pushRecId)
        out.writeString(pushRecType)
        out.writeString(pushTitle)
        out.writeString(pushContent)
        out.writeString(pushImageURL)
        out.writeString(deeplink)
        // Booleans are written as Int 1 or 0 and are read back as true for any non-zero value.
        out.writeInt(if (isGroup) 1 else 0)
        out.writeInt(if (isSound) 1 else 0)
        out.writeInt(if (isVibrate) 1 else 0)
        out.writeInt(if (isSilent) 1 else 0)
        out.writeInt(if (isForeground) 1 else 0)
        out.writeString(messageChannel)
        out.writeString(resourceID)
        out.writeInt(resourceType)
        out.writeLong(pushTime)
    }

    class PushMessageCreator : Parcelable.Creator<PushMessage> {
        /**
         * Reads in the same order writeToParcel writes. The !! on pushFrom, messageChannel and
         * resourceID holds because those non-null fields are never written as null; a parcel
         * holding null in one of those positions throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): PushMessage =
            PushMessage(
                pushId = parcel.readLong(),
                pushFrom = parcel.readString()!!,
                messageType = parcel.readLong(),
                pushRecId = parcel.readString(),
                pushRecType = parcel.readString(),
                pushTitle = parcel.readString(),
                pushContent = parcel.readString(),
                pushImageURL = parcel.readString(),
                deeplink = parcel.readString(),
                isGroup = parcel.readInt() != 0,
                isSound = parcel.readInt() != 0,
                isVibrate = parcel.readInt() != 0,
                isSilent = parcel.readInt() != 0,
                isForeground = parcel.readInt() != 0,
                messageChannel = parcel.readString()!!,
                resourceID = parcel.readString()!!,
                resourceType = parcel.readInt(),
                pushTime = parcel.readLong()
            )

        /**
         * Supplies an all-null typed array of the given size for the platform to fill.
         */
        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessage> = PushMessageCreator()
    }
}
