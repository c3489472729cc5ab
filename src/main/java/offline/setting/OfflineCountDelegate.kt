/*
 * Shows a ChooseCountData row as a vertical nested list of CountItem rows. One
 * MultiTypeListAdapter is held by the delegate and given an OfflineSettingItemDelegate in init. It
 * is attached to a holder's RecyclerView on that holder's first bind. Each bind then submits
 * item.count to it, and CountItemDiffCallback decides which rows change.
 */
package offline.setting

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.offline.setting.ChooseCountData
import com.quadevik.mitevel.news.offline.setting.CountItem
import com.quadevik.mitevel.news.offline.setting.CountItemDiffCallback
import newsbinding.ItemOfflineCountBinding

class OfflineCountDelegate(callback: SettingListener) :
    ItemViewDelegate<ChooseCountData, BindingViewHolder<ItemOfflineCountBinding>>() {
    var initialized = false
    /**
     * Created once per delegate, not per holder, so every holder that binds attaches this same
     * adapter and shows the list submitted last.
     */
    val countAdapter = MultiTypeListAdapter<Any>(
        CountItemDiffCallback()
    )

    init {
        // Registration runs in init, before any bind, so CountItem entries in a submitted list
        // already have a delegate, and the same callback reaches every row.
        countAdapter.register(
            CountItem::class.java, OfflineSettingItemDelegate(callback)
        )
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemOfflineCountBinding>,
        item: ChooseCountData
    ) {
        holder.binding.recyclerView.let {
            // The nested list is set up on a holder's first bind
            if (it.adapter == null) {
                // With nested scrolling off, scrolling is left to the outer list.
                it.isNestedScrollingEnabled = false
                // Set on the first setup and never reset here.
                initialized = true
                it.adapter = countAdapter
                it.layoutManager = LinearLayoutManager(
                    it.context, RecyclerView.VERTICAL, false
                )
            }
            // Runs on every bind, including rebinds of a holder that is already set up, so the
            // diff runs against whatever list was submitted before.
            countAdapter.submitList(item.count)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemOfflineCountBinding> {
        return BindingViewHolder(
            ItemOfflineCountBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_offline_count,
                    parent,
                    false
                )
            )
        )
    }
}
