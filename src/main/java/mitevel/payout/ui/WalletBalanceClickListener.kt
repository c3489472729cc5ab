package mitevel.payout.ui

import android.view.View
import router.navigateTo

/** Opens the withdrawal order history from the balance row. */
class WalletBalanceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        navigateTo("/payment/withdraw/order")
    }
}
