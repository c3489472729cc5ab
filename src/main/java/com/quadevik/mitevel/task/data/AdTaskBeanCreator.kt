/*
 * Rebuilds an AdTaskBean from a parcel; if either string slot reads null, the !! throws
 * NullPointerException.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable

class AdTaskBeanCreator : Parcelable.Creator<AdTaskBean>{
    override fun createFromParcel(source: Parcel): AdTaskBean = AdTaskBean(
        source.readString()!!,
        source.readString()!!
    )

    override fun newArray(size: Int): Array<AdTaskBean?> = arrayOfNulls(size)

}
