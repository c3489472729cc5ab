/*
 * Binds one payout product row: it shows the optional description, the price and the value, and
 * sends a tap on the select button to the shared PayoutCallback through a PurchaseClickListener.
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
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.databinding.ItemPayoutProductsItemBinding
import com.quadevik.mitevel.payment.payout.PayoutCallback

/**
 * This is public so PurchaseClickListener can reach the callback through this adapter when a row
 * is tapped.
 */
class ProductItemAdapter(
    public val callback: PayoutCallback
) : ItemViewDelegate<ProductItemBean, BindingViewHolder<ItemPayoutProductsItemBinding>>() {


    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPayoutProductsItemBinding>,
        item: ProductItemBean
    ) {
        val productItem = item
        val desc = productItem.desc
        val binding = holder.binding
        // Both branches set the visibility, so a recycled row never keeps the state of a previous
        // product; a null or an empty description hides the view.
        if (desc.isNullOrEmpty()) {
            binding.descTv.gone()
        } else {
            binding.descTv.visible()
            binding.descTv.text = productItem.desc
        }
        binding.priceTv.text = ContextUtils.getFormattedString(R.string.coins, productItem.price)
        // The symbol and the value are joined with no space, so symbol "$" and value 5 give "$5".
        binding.coinValueTv.text = productItem.currencySymbol + productItem.value
        // A new listener is set on every bind, so a tap always uses this bind's product and holder
        // and not those of an earlier bind.
        binding.selectTv.setOnClickListener(
            PurchaseClickListener(this, productItem, holder)
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemPayoutProductsItemBinding> {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val v = LayoutInflater.from(context)
            .inflate(
                com.quadevik.mitevel.payment.R.layout.item_payout_products_item,
                parent,
                false
            )
        val binding = ItemPayoutProductsItemBinding.bind(v)
        return BindingViewHolder<ItemPayoutProductsItemBinding>(binding)
    }
}
