/*
 * Renders withdrawal orders in a MultiType list: the view holder looks up its three text views
 * once, and each bind fills them from the order and sets a click that passes that order to the
 * listener.
 */
package payoutitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.fenmero.framework.frame.utils.DateUtil
import com.quadevik.mitevel.payment.R
import com.quadevik.mitevel.payment.data.PayoutOrderBean

/**
 * One withdrawal order: what was paid out, when it was ordered and the amount paid, e.g.
 * "₹100". A tap goes to the listener.
 */
class PayoutOrderItemBinder(private val listener: OnPayoutOrderClickListener) :
    ItemViewBinder<PayoutOrderBean, PayoutOrderItemBinder.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTv: TextView = view.findViewById(R.id.payout_order_title_tv)
        val timeTv: TextView = view.findViewById(R.id.payout_order_time_tv)
        val amountTv: TextView = view.findViewById(R.id.payout_order_amount_tv)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        return ViewHolder(inflater.inflate(R.layout.item_payout_order, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PayoutOrderBean) {
        holder.titleTv.text = item.paymentDesc
        holder.timeTv.text = DateUtil.formatDateTime(item.createdTime)
        // Symbol and amount are joined with no space, so a symbol ₹ and amount 100 show as ₹100.
        holder.amountTv.text = "${item.paymentCurrencySymbol}${item.paymentMoney}"
        // Set again on every bind so a recycled row reports the order it now shows, not the one
        // bound before.
        holder.itemView.setOnClickListener { listener.onPayoutOrderClick(item) }
    }
}
