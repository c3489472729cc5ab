/*
 * Forwards a tap on a product row to the adapter's PayoutCallback, passing the product captured at
 * bind time.
 */
package mitevel.payout.ui

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.payment.data.ProductItemBean

class PurchaseClickListener(
    private val adapter: ProductItemAdapter,
    private val product: ProductItemBean,
    private val holder: BindingViewHolder<*>
) : View.OnClickListener {


    override fun onClick(v: View?) {
        adapter.let { callback ->
            product.let { productItemBean ->
                // the position is read but not used
                holder.bindingAdapterPosition
                // The product is the one captured when the listener was built; it is not looked up
                // again by position.
                callback.callback.selectProduct(productItemBean)
            }
        }
    }
}
