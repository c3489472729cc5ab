/*
 * Binds one payout group: the title comes from the group's payout type, the description is built
 * from that title, and the group's products appear in a nested list. Each group holder owns an
 * inner MultiTypeListAdapter, created on its first bind. That adapter renders products with
 * ProductItemAdapter and diffs them with ProductDiffCallback. Taps in the inner list reach the
 * same PayoutCallback that was passed to this delegate.
 */
package mitevel.payout.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.databinding.ItemPayoutProductsBinding
import com.quadevik.mitevel.payment.payout.PayoutCallback
import app.payment.ProductData
import app.payment.ProductDiffCallback

class ProductListAdapter(
    private val callback: PayoutCallback,
) : ItemViewDelegate<ProductData, BindingViewHolder<ItemPayoutProductsBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPayoutProductsBinding>,
        item: ProductData
    ) {
        // The let only returns the holder's binding; the item plays no part in it.
        val binding: ItemPayoutProductsBinding = item.let { holder.binding }
        // The payout type supplies a string resource id, and the resolved title is reused in the
        // description below.
        val paymentTitle = ContextUtils.getString(item.payoutType.resId)
        binding.paymentTitle.text = paymentTitle
        binding.tvDesc.setText(
            ContextUtils.getFormattedString(
                R.string.withdraw_airtime_desc,
                paymentTitle
            )
        )
        val recyclerView = binding.recyclerView
        val lm: RecyclerView.LayoutManager? = recyclerView.layoutManager
        // The inner RecyclerView is set up only once; a recycled holder already has its layout
        // manager and keeps its own adapter.
        if (lm == null) {
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.setAdapter(createProductsAdapter())
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        }

        // submitList gets a new list object on every bind instead of the group's own productBeans.
        val items: MutableList<ProductItemBean> = mutableListOf<ProductItemBean>()
        for (bean in item.productBeans) {
            items.add(bean)
        }
        // The cast relies on the adapter that createProductsAdapter installed on this holder's
        // first bind; any other adapter type would make it throw.
        @Suppress("UNCHECKED_CAST")
        val holderAdapter = recyclerView.adapter as MultiTypeListAdapter<ProductItemBean>
        holderAdapter.submitList(items)
    }

    /**
     * Each holder this delegate binds gets its own inner adapter, so a bind does not replace the
     * list shown by another holder.
     */
    private fun createProductsAdapter(): MultiTypeListAdapter<ProductItemBean> {
        val adapter = MultiTypeListAdapter<ProductItemBean>(ProductDiffCallback())
        // Rows are rendered by ProductItemAdapter with this delegate's callback, so a product tap
        // goes to the same PayoutCallback.
        adapter.register(ProductItemBean::class.java, ProductItemAdapter(callback))
        return adapter
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemPayoutProductsBinding> {
        // attachToRoot is false because the outer RecyclerView attaches the group view itself.
        val v = LayoutInflater.from(context)
            .inflate(
                com.quadevik.mitevel.payment.R.layout.item_payout_products,
                parent,
                false
            )
        val binding = ItemPayoutProductsBinding.bind(v)
        return BindingViewHolder<ItemPayoutProductsBinding>(binding)
    }
}
