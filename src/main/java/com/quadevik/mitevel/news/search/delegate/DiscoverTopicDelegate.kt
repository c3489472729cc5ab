/*
 * Renders one discover topic as a row showing its topic text and reports taps on the whole row
 * through the onTopicClick callback. SearchDiscoverDelegate creates it with its own callback, so a
 * tap reaches that delegate's owner with the topic string.
 */
package com.quadevik.mitevel.news.search.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as clickWithTrigger
import com.quadevik.mitevel.news.export.data.DiscoverTopic
import databinding.ItemTopicSearchDiscoverBinding

class DiscoverTopicDelegate(private val onTopicClick: (topic: String) -> Unit) :
    ItemViewDelegate<DiscoverTopic, BindingViewHolder<ItemTopicSearchDiscoverBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemTopicSearchDiscoverBinding> =
        BindingViewHolder<ItemTopicSearchDiscoverBinding>(
            ItemTopicSearchDiscoverBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemTopicSearchDiscoverBinding>,
        item: DiscoverTopic
    ) {
        holder.binding.apply {
            topicTv.text = item.topic
            // The listener is set on each bind so that a recycled row reports the topic of the
            // item now bound, not the one it showed before. Clicks go through the throttled click
            // helper.
            root.clickWithTrigger {
                onTopicClick.invoke(item.topic)
            }
        }
    }
}
