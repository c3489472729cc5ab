/*
 * Carries one phone record, an ID with a phone code and a number, mapped from JSON keys by the
 * serialized-name annotations and handled by Gson through ExtReflectiveTypeAdapterFactory. It can
 * also travel in a Parcel, where writeToParcel and PhoneBeanCreator share a fixed long, string,
 * string layout.
 */
package com.quadevik.mitevel.payment.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import com.google.gson.annotations.SerializedName as FieldName
import com.google.gson.annotations.JsonAdapter as UseAdapter

@UseAdapter(ExtReflectiveTypeAdapterFactory::class)
data class PhoneBean(
    @FieldName("id")
    val ID: Long,
    @FieldName("phone_code")
    val code: String,
    @FieldName("phone_number")
    val number: String
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(ID)
        out.writeString(code)
        out.writeString(number)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PhoneBean> = PhoneBeanCreator()
    }

    class PhoneBeanCreator : Parcelable.Creator<PhoneBean> {
        /**
         * Reads in the same order as writeToParcel. A null string in either string slot makes the
         * !! throw.
         */
        override fun createFromParcel(parcel: Parcel): PhoneBean {
            return PhoneBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhoneBean?> {
            return arrayOfNulls(size)
        }
    }

}
