/*
 * Reads id, time, state and reward in writeToParcel's order; a null time string throws
 * NullPointerException at the !!.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable

class ReadingTaskBeanCreator : Parcelable.Creator<ReadingTaskBean>{
    override fun createFromParcel(source: Parcel): ReadingTaskBean = ReadingTaskBean(
        source.readLong(),
        source.readString()!!,
        source.readInt(),
        source.readInt()
    )

    override fun newArray(size: Int): Array<ReadingTaskBean?> = arrayOfNulls(size)

}
