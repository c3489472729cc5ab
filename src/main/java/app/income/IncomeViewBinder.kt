/*
 * Binds income order entries into list rows for a MultiType adapter. Each row is inflated once and
 * then filled on every bind with the order's remark, its formatted creation time and its coin
 * amount. Taps on a row are forwarded to the given listener.
 */
package app.income

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.DateUtil
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.payment.data.IncomeOrderBean
import databinding.ItemIncomeBinding

class IncomeViewBinder(private val listener: IncomeOrderListener) :
    ItemViewDelegate<IncomeOrderBean, BindingViewHolder<ItemIncomeBinding>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemIncomeBinding>, item: IncomeOrderBean) {
        val binding = holder.binding

        binding.tvIncomeTitle.text = item.remark
        binding.tvIncomeTime.text = DateUtil.formatDateTime(item.createdTime)
        // Set on every bind, so a recycled row reports its current item.
        binding.root.setOnClickListener { listener.onIncomeOrderClick(item) }

        val coinsStr = ContextUtils.getString(R.string.income_coins, item.coins)
        binding.tvIncomeCoins.text = coinsStr

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemIncomeBinding> {
        // attachToParent is false because the list attaches the row itself.
        val binding =
            ItemIncomeBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }

}
