/*
 * Rebuilds a RewardTaskBean by position: two strings, two ints, a long for duration, then the
 * three ad keys; a null string slot throws NullPointerException at the !!.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable

class RewardTaskBeanCreator : Parcelable.Creator<RewardTaskBean>{
    override fun createFromParcel(source: Parcel): RewardTaskBean = RewardTaskBean(
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readLong(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun newArray(size: Int): Array<RewardTaskBean?> = arrayOfNulls(size)

}
