/*
 * Wraps a list of discover topics as one diffable row. It matches another row only when both hold
 * the same topic strings in the same order, and its contents match when the two lists are equal
 * element by element.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcelable

import java.util.ArrayList
import java.util.Collections

import kotlinx.parcelize.Parcelize

import diff.DiffItem

@Parcelize
data class DiscoverTopicList(
    val topics: List<DiscoverTopic>,
) : DiffItem, Parcelable {
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        if (newItem !is DiscoverTopicList) {
            return false
        }
        if (this.topics.size != newItem.topics.size) {
            return false
        }
        // Compare against a snapshot of the current topics
        val topicsCopy = Collections.synchronizedList(ArrayList<DiscoverTopic>())
        topicsCopy.addAll(this.topics)
        topicsCopy.forEachIndexed { index, discoverTopic ->
            if (index >= newItem.topics.size) {
                return false
            }
            if (discoverTopic.topic != newItem.topics[index].topic) {
                return false
            }
        }
        return true
    }

    override fun areContentsTheSame(searchData: DiffItem): Boolean {
        if (searchData !is DiscoverTopicList) {
            return false
        }
        return this == searchData
    }
}
