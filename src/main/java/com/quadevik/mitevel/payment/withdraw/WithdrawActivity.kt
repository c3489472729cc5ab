/*
 * Hosts the withdraw order list: the activity inflates the wallet layout and places
 * WithdrawListFragment into its container once.
 */
package com.quadevik.mitevel.payment.withdraw

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.WalletBinding

/**
 * ARouter resolves this path to open the screen.
 */
@Route(path = "/payment/withdraw/order", name = "提现订单页面")
class WithdrawActivity: BaseActivity() {
    override fun createBinding(): ViewBinding {
        return WalletBinding.inflate(layoutInflater)
    }

    /**
     * The tag check skips the add when the fragment manager has already restored the fragment
     * after recreation, so no duplicate fragment is stacked.
     */
    override fun initViews() {
        // The cast holds because createBinding returns WalletBinding; the simple-name tag lets
        // findFragmentByTag locate this fragment.
        if (supportFragmentManager.findFragmentByTag(WithdrawListFragment::class.simpleName) == null)
        supportFragmentManager.beginTransaction().add((binding as WalletBinding).fragmentContainer.id,
            WithdrawListFragment::class.java, null,
            WithdrawListFragment::class.simpleName).commit()
    }
}
