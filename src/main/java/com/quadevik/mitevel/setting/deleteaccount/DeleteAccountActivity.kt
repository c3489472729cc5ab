package com.quadevik.mitevel.setting.deleteaccount

import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.mvi.LarkBaseActivity
import com.quadevik.mitevel.news.detail.task.ClickActionListener
import databinding.AccountSecurityBinding
import k1.a_2
import toast.ToastUtils

@Route(name = "注销账号", path = "/setting/delete")
class DeleteAccountActivity : LarkBaseActivity() {


    private val viewModel: DeleteAccountViewModel by viewModel()
    override fun inflateBinding(): a_2 {
        return AccountSecurityBinding.inflate(layoutInflater, null, false)
    }

    override fun setupViews() {
        setImmerseLayout(requireBinding<AccountSecurityBinding>().accountSecurityTopBar)
        requireBinding<AccountSecurityBinding>().crAccountSecurity.setOnClickListener(
            ClickActionListener(1)
        )

    }

    override fun observeViewEvents() {
        viewModel.onEach(DeleteAccountViewState::event, uniqueOnly()) { event ->
            when (event) {
                is DeleteAccountEvents.DeleteSuccess -> {
                    // Nothing is done on success.
                }
                is DeleteAccountEvents.DeleteAccountFailed -> {
                    ToastUtils.show(event.msg)
                }
                null -> {
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
