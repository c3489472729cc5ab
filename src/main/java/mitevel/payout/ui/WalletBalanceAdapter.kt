/*
 * Binds the wallet balance row. It formats the remaining coins into a string resource. A balance
 * tag is shown only when the dollar text holds something other than whitespace. A click listener
 * is attached to the withdraw-history entry.
 */
package mitevel.payout.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.visible
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.payment.databinding.ItemPayoutMyCoinBinding
import app.payment.CoinData

class WalletBalanceAdapter : ItemViewDelegate<CoinData, BindingViewHolder<ItemPayoutMyCoinBinding>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPayoutMyCoinBinding>, item: CoinData) {
        val binding = holder.binding
        binding.myCoinsValue.text =
            ContextUtils.getFormattedString(R.string.wallet_balance_value, item.remainCoins)
        val remainDollar = item.remainDollar
        // A blank value such as "  " counts as absent, so it hides the tag just as an empty string
        // does; any other text is shown as given.
        if (remainDollar.isNotBlank()) {
            binding.tvBalanceTag.visible()
            binding.tvBalanceTag.text = remainDollar
        } else {
            binding.tvBalanceTag.gone()
        }
        // A fresh listener is created on each bind; it takes no arguments, so it receives nothing
        // about the bound coin data.
        binding.tvWithdrawHistory.setOnClickListener(
            WalletBalanceClickListener()
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemPayoutMyCoinBinding> {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val v = LayoutInflater.from(context)
            .inflate(
                com.quadevik.mitevel.payment.R.layout.item_payout_my_coin,
                parent,
                false
            )
        val binding = ItemPayoutMyCoinBinding.bind(v)
        return BindingViewHolder(binding)
    }
}
