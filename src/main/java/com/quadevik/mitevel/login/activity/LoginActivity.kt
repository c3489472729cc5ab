/*
 * Hosts the login flow in one fragment container. It starts on LoginMainFragment, passes the
 * incoming source to LoginViewModel and reacts to the view model's events by swapping fragments or
 * finishing. LoginActivity$$ARouter$$Autowired fills the annotated fields from the intent extras
 * and from service lookups. A LoginSuccess event sets loginSucceeded, which onDestroy reads to
 * decide whether to open targetPath.
 */
package com.quadevik.mitevel.login.activity

import android.content.Intent
import android.os.Bundle
import router.navigateTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.work.impl.model.isNewUserRewardEnabled
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.dialog.CommonDialog
import com.quadevik.mitevel.login.LoginEvent
import com.quadevik.mitevel.login.LoginCancelled
import com.quadevik.mitevel.login.LoginReset
import com.quadevik.mitevel.login.LoginSuccess
import com.quadevik.mitevel.login.LoginViewModel
import com.quadevik.mitevel.login.NavigateToProfile
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.login.fragment.LoginMainFragment
import com.quadevik.mitevel.login.fragment.ProfileBaseFragment
import com.quadevik.mitevel.payment.export.PaymentService
import com.quadevik.mitevel.user.export.UserService
import fd.ActivityLoginBinding
import router.RouterHelper
import androidx.viewbinding.ViewBinding

@Route(path = "/login/main", name = "登录页面")
class LoginActivity : BaseActivity() {

    /**
     * Route opened in onDestroy after a successful login; while null, nothing is opened after the
     * activity closes.
     */
    @JvmField
    @Autowired(name = "extra_to")
    var targetPath: String? = null

    /**
     * Extras attached to the targetPath route when it is opened; a null bundle is skipped.
     */
    @JvmField
    @Autowired(name = "extra_to_bundle")
    var targetBundle: Bundle? = null

    @JvmField
    @Autowired(name = "/login/service")
    var loginService: LoginService? = null

    /**
     * Passed to viewModel.setLoginFrom once, in initViews.
     */
    @JvmField
    @Autowired(name = "extra_from")
    var fromSource: String? = null

    /**
     * As a lateinit, this stays unset if the /user/service lookup yields null, and the first read
     * in LoginSuccess then throws UninitializedPropertyAccessException; paymentService behaves the
     * same way.
     */
    @Autowired(name = "/user/service")
    lateinit var userService: UserService

    @Autowired(name = "/payment/service")
    lateinit var paymentService: PaymentService

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Only set to true; onDestroy needs it together with a non-null targetPath before it opens the
     * target route.
     */
    private var loginSucceeded = false

    override fun createBinding(): ViewBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        initStatusBar()
        // The main fragment is not added to the back stack, so Back from it leaves the activity
        // instead of showing an empty container.
        showFragment(LoginMainFragment::class.simpleName, LoginMainFragment::class.java, false)
        viewModel.setLoginFrom(fromSource)
    }

    override fun observeViewEvents() {
        viewModel.observeEvents {
            // NavigateToProfile pushes the profile fragment onto the back stack, so Back returns
            // to the main fragment; LoginReset replaces whatever is shown with the main fragment
            // without a back-stack entry.
            when (it) {
                is NavigateToProfile -> showFragment(ProfileBaseFragment::class.simpleName, ProfileBaseFragment::class.java, true)

                is LoginSuccess -> {
                    userService.logout()
                    paymentService.refresh()
                    // This is set before any dialog is shown, so the target route opens in
                    // onDestroy whichever path finishes the activity.
                    loginSucceeded = true
                    val regReward = it.regReward
                    // The reward dialog needs a registration, a positive reward and isNewUserRewardEnabled() to be
                    // true. Both dialog buttons finish the activity.
                    if (it.isReg && regReward > 0 && isNewUserRewardEnabled()) {
                        CommonDialog.Builder().apply {
                            title = getString(R.string.reg_result_title)
                            confirmText = getString(R.string.reg_result_confirm)
                            cancelText = getString(R.string.withdraw_cancel)
                            content = getString(R.string.reward_dialog_reg, regReward)
                            onConfirm = {
                                navigateTo("/payment/payout")
                                finish()
                            }
                            onCancel = { finish() }
                        }.build().apply {
                            showDialog(supportFragmentManager, "CommonDialog")
                        }
                    } else {
                        // With gotoProfile set, the activity stays open and the view model decides
                        // the next event; otherwise the login ends here.
                        if (it.gotoProfile) {
                            viewModel.handleAction(LoginEvent.OnSkipAvatar)
                        } else {
                            finish()
                        }
                    }
                }

                is LoginReset -> showFragment(LoginMainFragment::class.simpleName, LoginMainFragment::class.java, false)

                // The profile was completed: the sign-in is done.
                is LoginCancelled -> finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also handed to the view model so that third-party sign-in results started
        // from this activity reach their handler.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * replace drops the fragment currently in the container, and the tag doubles as the back-stack
     * entry name.
     */
    private fun showFragment(fragmentTag: String?, fragmentClass: Class<out Fragment>, addToBackStack: Boolean) = supportFragmentManager.commit {
        // The cast holds because createBinding always returns an ActivityLoginBinding.
        replace((binding as ActivityLoginBinding).fragmentContainerView.id, fragmentClass, null, fragmentTag)
        if (addToBackStack) this.addToBackStack(fragmentTag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Navigation runs from onDestroy, so the target opens after the login screen is gone
        // rather than on top of it.
        if (loginSucceeded && targetPath != null) {
            RouterHelper.getInstance().build(targetPath!!)
                .apply {
                    targetBundle?.let { with(it) }
                }.navigation()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
