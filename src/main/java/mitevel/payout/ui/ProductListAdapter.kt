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
    callback: PayoutCallback,
) : ItemViewDelegate<ProductData, BindingViewHolder<ItemPayoutProductsBinding>>() {
    /**
     * One inner adapter is shared by every holder this delegate binds, so each bind replaces the
     * list shown by any other holder using it.
     */
    private val productsAdapter: MultiTypeListAdapter<ProductItemBean> =
        MultiTypeListAdapter<ProductItemBean>(
            ProductDiffCallback()
        )

    init {
        this.productsAdapter.register(
            ProductItemBean::class.java,
            ProductItemAdapter(callback)
        )
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPayoutProductsBinding>,
        item: ProductData
    ) {
        val binding: ItemPayoutProductsBinding = item.let { holder.binding }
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
        // manager and keeps the shared adapter.
        if (lm == null) {
            // Nested scrolling is off so the inner list does not scroll on its own inside the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.setAdapter(productsAdapter)
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        }

        // Copied into a fresh list so submitList receives a new instance and diffs it against the
        // previous one.
        val items: MutableList<ProductItemBean> = mutableListOf<ProductItemBean>()
        for (bean in item.productBeans) {
            items.add(bean)
        }
        productsAdapter.submitList(items)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemPayoutProductsBinding> {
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
