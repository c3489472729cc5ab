/*
 * Renders one TrendingNews row: it inflates the trending row layout, shows the title and a rank
 * number, and attaches a throttled click handler built from the item. The rank depends on the
 * pageIndex fixed at construction, so each page of rows needs its own delegate.
 */
package com.quadevik.mitevel.news.search.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import bindings.TrendNewsItemBinding
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.export.data.TrendingNews

class TrendingNewsItemDelegate(val pageIndex:Int) :
    ItemViewDelegate<TrendingNews, BindingViewHolder<TrendNewsItemBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<TrendNewsItemBinding>, item: TrendingNews) {
        val binding = holder.binding
        binding.newsTitle.text = item.title
        // The rank counts across pages of ten: pageIndex 1 at adapter position 2 shows 1*10+2+1 =
        // 13.
        binding.index.text = "${pageIndex * 10 + holder.bindingAdapterPosition + 1}"
        binding.root.setThrottledClickListener(TrendNewsClickListener(item))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<TrendNewsItemBinding> {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_trending_news, parent, false)
        return BindingViewHolder(TrendNewsItemBinding.bind(itemView))

    }
}
