/*
 * One page of messages, read from the JSON keys max, offset and lists through the Gson adapter
 * factory, that can be passed between Android components as a Parcelable. writeToParcel and
 * MessageResultCreator use one field order, so a change to either one has to be made in the other
 * too.
 */
package com.quadevik.mitevel.user.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.user.export.data.MessageInfo

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetMessageResult(
    @SerializedName("max")
    val max: Long,
    @SerializedName("offset")
    val offset: Long,
    @SerializedName("lists")
    val lists: List<MessageInfo>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(max)
        out.writeLong(offset)
        // The count comes before the items, so the reader knows how many to read. An empty list
        // writes 0 and reads back as an empty list.
        out.writeInt(lists.size)
        for (msg in lists) {
            out.writeParcelable(msg, flags)
        }
    }

    class MessageResultCreator : Parcelable.Creator<GetMessageResult> {
        override fun createFromParcel(parcel: Parcel): GetMessageResult {
            val max = parcel.readLong()
            val offset = parcel.readLong()
            val size = parcel.readInt()
            val list = ArrayList<MessageInfo>(size)
            for (i in 0 until size) {
                // Each message is restored with this class's class loader, so MessageInfo can be
                // found when the parcel is read in another component.
                list.add(parcel.readParcelable(GetMessageResult::class.java.classLoader))
            }
            return GetMessageResult(max, offset, list)
        }

        override fun newArray(size: Int): Array<GetMessageResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMessageResult> = MessageResultCreator()
    }
}
