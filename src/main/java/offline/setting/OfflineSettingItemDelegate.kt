/*
 * Draws one CountItem row with its count and a check box, and puts a CategoryClickListener on the
 * row built from this delegate and the item. Full binds go through bindItem. A partial bind whose
 * first payload is true touches only the check box, so the count text and the listener set earlier
 * stay as they were.
 */
package offline.setting

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.offline.setting.CountItem
import newsbinding.ItemOfflineCountItemBinding

/**
 * callback is kept as a property, so it can be read from this delegate, which bindItem passes to
 * each CategoryClickListener.
 */
class OfflineSettingItemDelegate(val callback: SettingListener) :
    ItemViewDelegate<CountItem, BindingViewHolder<ItemOfflineCountItemBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemOfflineCountItemBinding>,
        item: CountItem
    ) {
        bindItem(holder, item)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemOfflineCountItemBinding>,
        item: CountItem,
        payloads: List<Any>
    ) {
        // Empty payloads mean a full bind, as in the two-argument overload; otherwise only
        // payloads[0] is checked, and any value other than true leaves the view unchanged.
        if (payloads.isEmpty()) {
            bindItem(holder, item)
        } else {
            // A true payload only refreshes the check state
            if (payloads[0] == true) {
                holder.binding.checkBox.isChecked = item.isChoose
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemOfflineCountItemBinding> {
        return BindingViewHolder(
            ItemOfflineCountItemBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_offline_count_item,
                    parent,
                    false
                )
            )
        )
    }

    private fun bindItem(
        holder: BindingViewHolder<ItemOfflineCountItemBinding>,
        item: CountItem
    ) {
        val binding = holder.binding
        binding.countTv.text = item.count.toString()
        binding.checkBox.isChecked = item.isChoose
        // A new listener is made on each full bind, so it holds the item bound now and not one
        // from an earlier use of a recycled view.
        binding.root.setOnClickListener(CategoryClickListener(this, item))
    }
}
