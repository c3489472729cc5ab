/*
 * Holds today's income for reading, sharing, notifications and ads, each paired with its maximum,
 * as eight Ints mapped from snake_case JSON keys. It is Parcelable, so it can be passed between
 * Android components.
 */
package com.quadevik.mitevel.task.export

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TodayIncome(
    @SerializedName("read_income") val readIncome: Int,
    @SerializedName("share_income") val shareIncome: Int,
    @SerializedName("notify_income") val notifyIncome: Int,
    @SerializedName("ad_income") val adIncome: Int,
    @SerializedName("read_max") val readMax: Int,
    @SerializedName("share_max") val shareMax: Int,
    @SerializedName("notify_max") val notifyMax: Int,
    @SerializedName("ad_max") val adMax: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TodayIncome> {
            // Reads the Ints in the same order that writeToParcel writes them. The constructor is
            // positional, so reordering either side silently swaps values between fields.
            override fun createFromParcel(parcel: Parcel) = TodayIncome(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
            )

            override fun newArray(size: Int): Array<TodayIncome?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * This write order is the parcel format that createFromParcel relies on. Any new field must go
     * in the same position on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(readIncome)
        out.writeInt(shareIncome)
        out.writeInt(notifyIncome)
        out.writeInt(adIncome)
        out.writeInt(readMax)
        out.writeInt(shareMax)
        out.writeInt(notifyMax)
        out.writeInt(adMax)
    }
}
