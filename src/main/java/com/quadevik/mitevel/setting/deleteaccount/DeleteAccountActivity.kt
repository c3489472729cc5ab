/*
 * Shows the delete-account screen. Tapping the account-security row asks the view model to delete
 * the account. The activity then reacts to the event held in the view model's state: on success it
 * logs out and closes, and on failure it shows the message as a toast.
 */
package com.quadevik.mitevel.setting.deleteaccount

import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.login.export.LoginService
import databinding.AccountSecurityBinding
import router.RouterHelper
import toast.ToastUtils

@Route(name = "注销账号", path = "/setting/delete")
class DeleteAccountActivity : BaseActivity() {


    private val viewModel: DeleteAccountViewModel by viewModel()
    override fun createBinding(): ViewBinding {
        return AccountSecurityBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        setImmerseLayout((binding as AccountSecurityBinding).accountSecurityTopBar)
        (binding as AccountSecurityBinding).crAccountSecurity.setOnClickListener {
            viewModel.onDelete()
        }

    }

    override fun observeViewEvents() {
        // uniqueOnly delivers each distinct event value only once, even when the view restarts and
        // observes again. Without it, logout or the toast could run a second time.
        viewModel.onEach(DeleteAccountViewState::event, uniqueOnly()) { event ->
            when (event) {
                is DeleteAccountEvents.DeleteSuccess -> {
                    // The account is gone: its session ends here too.
                    RouterHelper.getInstance().navigation(LoginService::class.java)?.logout()
                    finish()
                }
                is DeleteAccountEvents.DeleteAccountFailed -> {
                    ToastUtils.show(event.msg)
                }
                // The initial state has no event, so nothing happens until the first delete
                // request finishes.
                null -> {
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
