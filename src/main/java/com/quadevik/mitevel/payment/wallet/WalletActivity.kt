/*
 * Routed activity that hosts a WalletFragment in its inflated layout's container.
 */
package com.quadevik.mitevel.payment.wallet

import androidx.viewbinding.ViewBinding
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.WalletBinding

@Route(path = "/payment/wallet", name = "钱包页面")
class WalletActivity : BaseActivity() {

    override fun createBinding(): ViewBinding =
        WalletBinding.inflate(layoutInflater)

    override fun initViews() {
        supportFragmentManager.commit {
            // The cast holds because createBinding returns a WalletBinding.
            val fragmentId = (binding as WalletBinding).fragmentContainer.id
            // Tagged with the class simple name, so it can later be found with findFragmentByTag.
            add(fragmentId, WalletFragment::class.java, null, WalletFragment::class.simpleName)
        }
    }
}
