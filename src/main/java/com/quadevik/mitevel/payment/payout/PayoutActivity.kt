package com.quadevik.mitevel.payment.payout

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.WalletBinding

/**
 * Hosts the payout (withdraw coins) screen at "/payment/payout", the route the wallet, the login
 * reward dialog and the new-user reward open.
 */
@Route(path = "/payment/payout", name = "提现页面")
class PayoutActivity : BaseActivity() {
    override fun createBinding(): ViewBinding {
        return WalletBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        if (supportFragmentManager.findFragmentByTag(PayoutFragment::class.simpleName) == null)
        supportFragmentManager.beginTransaction().add((binding as WalletBinding).fragmentContainer.id,
            PayoutFragment::class.java, null,
            PayoutFragment::class.simpleName).commit()
    }
}
