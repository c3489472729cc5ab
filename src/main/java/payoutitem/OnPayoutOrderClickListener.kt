package payoutitem

import com.quadevik.mitevel.payment.data.PayoutOrderBean

/** Told when a row of the withdrawal order list is tapped. */
interface OnPayoutOrderClickListener {
    fun onPayoutOrderClick(bean: PayoutOrderBean)
}
