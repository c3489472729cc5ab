/*
 * Wraps one discover topic string for list diffing: both checks reject other DiffItem types, and
 * since topic is the only field, the same-item and same-contents checks give the same answer.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import kotlinx.parcelize.Parcelize

import diff.DiffItem

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
@Parcelize
data class DiscoverTopic(
    @SerializedName("topic") val topic: String = "",
) : Parcelable, DiffItem {

    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        if (newItem !is DiscoverTopic) {
            return false
        }
        return this.topic == newItem.topic
    }

    override fun areContentsTheSame(searchData: DiffItem): Boolean {
        if (searchData !is DiscoverTopic) {
            return false
        }
        // Data class equality, which here compares only topic.
        return this == searchData
    }
}
