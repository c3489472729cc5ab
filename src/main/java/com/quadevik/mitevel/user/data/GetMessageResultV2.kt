/*
 * Holds a page of MessageInfoV2 entries, with the max and offset values that come with it. Gson
 * fills it from the keys max, offset and lists, and Parcelable carries it between components. The
 * parcel holds max, then offset, then the list length, then each entry, and MessageResultV2Creator
 * must read the values in exactly that order, or every later value is read from the wrong
 * position.
 */
package com.quadevik.mitevel.user.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.user.export.data.MessageInfoV2

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetMessageResultV2(
    @SerializedName("max")
    val max: Long,
    @SerializedName("offset")
    val offset: Long,
    @SerializedName("lists")
    val lists: List<MessageInfoV2>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(max)
        out.writeLong(offset)
        // The length is written first so that createFromParcel can size the list and stop after
        // exactly that many entries.
        out.writeInt(lists.size)
        for (msg in lists) {
            out.writeParcelable(msg, flags)
        }
    }

    class MessageResultV2Creator : Parcelable.Creator<GetMessageResultV2> {
        override fun createFromParcel(parcel: Parcel): GetMessageResultV2 {
            val max = parcel.readLong()
            val offset = parcel.readLong()
            val size = parcel.readInt()
            val list = ArrayList<MessageInfoV2>(size)
            // With a size of 0 the loop does not run and the result holds an empty list.
            for (i in 0 until size) {
                list.add(
                    parcel.readParcelable(
                        GetMessageResultV2::class.java.classLoader
                    )
                )
            }
            return GetMessageResultV2(max, offset, list)
        }

        override fun newArray(size: Int): Array<GetMessageResultV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMessageResultV2> = MessageResultV2Creator()
    }
}
