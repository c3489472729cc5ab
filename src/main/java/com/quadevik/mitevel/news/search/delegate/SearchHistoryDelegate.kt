/*
 * Shows the search history section as one row of the outer list that hosts a nested vertical
 * RecyclerView. Each bind places a title marker before the SearchHistory entries and submits them
 * to the delegate's single adapter. That adapter sends SearchEntity rows to
 * SearchHistoryItemDelegate and the title to HistoryTitleDelegate, and taps on an entry or its
 * delete control go straight to onSearchClick or onDeleteClick.
 */
package com.quadevik.mitevel.news.search.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import databinding.LayoutSearchHistoryBinding
import diff.DiffItem
import model.HistoryTitleItem
import entity.SearchEntity
import model.SearchHistory

class SearchHistoryDelegate(
    context: Context,
    private val onSearchClick: (content: String) -> Unit,
    private val onDeleteClick: (content: String) -> Unit,
) : ItemViewDelegate<SearchHistory, BindingViewHolder<LayoutSearchHistoryBinding>>() {

    private val listAdapter = MultiTypeListAdapter<Any>(HistoryDiffCallback()).apply {
        register(SearchEntity::class.java, SearchHistoryItemDelegate(onSearchClick, onDeleteClick))
        register(HistoryTitleItem::class.java, HistoryTitleDelegate())
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<LayoutSearchHistoryBinding> =
        BindingViewHolder<LayoutSearchHistoryBinding>(
            LayoutSearchHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    /**
     * This is a delegate-wide flag. Together with the adapter == null test, it wires the nested
     * list the first time a holder without an adapter is bound.
     */
    private var listInitialized = false
    override fun onBindViewHolder(holder: BindingViewHolder<LayoutSearchHistoryBinding>, item: SearchHistory) {
        holder.binding.recyclerView.apply {
            if (!listInitialized || adapter == null) {
                isNestedScrollingEnabled = false
                listInitialized = true
                adapter = this@SearchHistoryDelegate.listAdapter
                layoutManager = LinearLayoutManager(this@apply.context)
            }
        }
        // The title goes first, so two saved entries yield three rows, and
        // SearchHistoryItemDelegate sees the last entry at position 2.
        val list = arrayListOf<Any>().apply {
            add(HistoryTitleItem)
            addAll(item.items)
        }
        listAdapter.submitList(list)
    }

}
