/*
 * Holds a tip's text and action strings, mapped from JSON by Gson and parcelled as two strings in
 * the order CREATOR reads them back.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TaskTipsBean(
    @SerializedName("text") val text: String,
    @SerializedName("action") val action: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(action)
    }

    companion object CREATOR : Parcelable.Creator<TaskTipsBean?> {
        override fun createFromParcel(parcel: Parcel): TaskTipsBean {
            val text = parcel.readString()
            val action = parcel.readString()
            // The !! assertions throw NullPointerException if either string reads back null.
            // Parcels written by writeToParcel hold the non-null properties, so those strings read
            // back non-null.
            return TaskTipsBean(text!!, action!!)
        }

        override fun newArray(size: Int): Array<TaskTipsBean?> {
            return arrayOfNulls(size)
        }
    }
}
