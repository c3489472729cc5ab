/*
 * Restores an InviteTaskBean by reading in writeToParcel's order: title, content, five ints,
 * inviteURL, then action; each string read uses !!, so a null slot throws NullPointerException.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable

class InviteTaskBeanCreator : Parcelable.Creator<InviteTaskBean>{
    override fun createFromParcel(source: Parcel): InviteTaskBean = InviteTaskBean(
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!
    )

    override fun newArray(size: Int): Array<InviteTaskBean?> = arrayOfNulls(size)

}
