/*
 * Holds an ad task's background url and action, read from JSON under the @SerializedName keys and
 * written to a Parcel, from which AdTaskBeanCreator rebuilds it.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class AdTaskBean(
    //背景
    @SerializedName("background")
    val url: String,

    //事件类型
    @SerializedName("action")
    val action: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdTaskBean> = AdTaskBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes url and then action; AdTaskBeanCreator reads them back in this same order, so both
     * sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(url)
        writeString(action)
    }
}
