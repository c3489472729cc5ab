/*
 * Shows the discover section as one row of the outer list that holds a nested RecyclerView. Each
 * bind turns the DiscoverTopicList into a flat list of a title marker followed by its topics. It
 * submits that list to the single MultiTypeListAdapter owned by this delegate, which routes the
 * title to DiscoverTitleDelegate and each topic to DiscoverTopicDelegate, so topic taps go
 * straight to onTopicClick.
 */
package com.quadevik.mitevel.news.search.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.news.export.data.DiscoverTopic
import com.quadevik.mitevel.news.export.data.DiscoverTopicList
import databinding.ItemSearchDiscoverBinding
import diff.DiffItem
import model.DiscoverTitleItem

class SearchDiscoverDelegate(
    private val onTopicClick: (topic: String) -> Unit
) : ItemViewDelegate<DiscoverTopicList, BindingViewHolder<ItemSearchDiscoverBinding>>() {

    private val listAdapter = MultiTypeListAdapter<Any>(DiscoverDiffCallback()).apply {
        register(DiscoverTitleItem::class.java, DiscoverTitleDelegate())
        register(DiscoverTopic::class.java, DiscoverTopicDelegate(onTopicClick))
    }
    /**
     * The flag belongs to the delegate, not the holder. A freshly inflated holder is still wired
     * up through the adapter == null check below.
     */
    private var listInitialized = false

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemSearchDiscoverBinding> =
        BindingViewHolder<ItemSearchDiscoverBinding>(
            ItemSearchDiscoverBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSearchDiscoverBinding>, item: DiscoverTopicList) {
        holder.binding.recyclerView.apply {
            if (!listInitialized || adapter == null) {
                // Nested scrolling is off so the outer list carries this one's scrolling. The
                // flexbox manager lays topics out left to right and wraps them onto new lines.
                isNestedScrollingEnabled = false
                listInitialized = true
                adapter = this@SearchDiscoverDelegate.listAdapter
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                }
            }
        }
        // For example, three topics give four rows, with the title at position 0. An empty topic
        // list still shows the title.
        val list = arrayListOf<Any>().apply {
            add(DiscoverTitleItem)
            addAll(item.topics)
        }
        listAdapter.submitList(list)
    }

}
