/*
 * Parcelable pair of category names and a count, written field by field to a Parcel and rebuilt by
 * CREATOR.
 */
package com.quadevik.mitevel.news.offline.manager

import android.os.Parcel
import android.os.Parcelable

data class DownloadConfig(
    val categoryList: List<String>,
    val count: Int,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(categoryList)
        out.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadConfig> {
        /**
         * Reads the list first and the int second, the same order writeToParcel writes them;
         * changing either side alone would misread the data.
         */
        override fun createFromParcel(parcel: Parcel): DownloadConfig =
            DownloadConfig(parcel.createStringArrayList()!!, parcel.readInt())

        override fun newArray(size: Int): Array<DownloadConfig?> = arrayOfNulls(size)
    }
}
