/*
 * Shows the about screen and binds its back button, icon, privacy, terms and version rows. A tap
 * on the version row runs an update check with a loading dialog shown around it. The dialog is
 * created before UpdateManager.checkUpdate and dismissed first thing in its callback, before any
 * result is reported. A failed check shows the network error toast. A successful check that finds
 * no update shows the latest-version toast, and a found update adds no toast here.
 */
package com.quadevik.mitevel.setting.about

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as throttledClickListener
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.dialog.LoadingDialog2
import com.quadevik.mitevel.base.update.UpdateManager
import databinding.ActivityAboutBinding
import toast.ToastUtils

/**
 * 关于我们
 */
@Route(path = "/setting/about", name = "关于我们")
class AboutActivity : BaseActivity() {

    override fun createBinding() = ActivityAboutBinding.inflate(layoutInflater)

    override fun initViews() {

        setImmerseLayout((binding as ActivityAboutBinding).topBar)

        // 返回
        (binding as ActivityAboutBinding).backIv.throttledClickListener {
            finish()
        }

        // 图标点击
        (binding as ActivityAboutBinding).ivIcon.setOnClickListener {
            // Each tap on the icon raises the count by one.
            clickCount++
        }

        // 隐私政策
        (binding as ActivityAboutBinding).crPrivacy.setOnClickListener(PrivacyLinkClickListener())

        // 服务条款
        (binding as ActivityAboutBinding).crTermsOfService.setOnClickListener(ServiceLinkClickListener())

        // 应用版本
        (binding as ActivityAboutBinding).crVersion.setValue("v2.5.5.11161655")
        (binding as ActivityAboutBinding).crVersion.setOnClickListener {
            checkForUpdate()
        }

    }

    var clickCount = 0

    private var loadingDialog: LoadingDialog2? = null

    // Shown while the update check runs, like the fragments' loading dialog
    private fun showLoadingDialog() {
        // Each call creates a new dialog and overwrites the field, so only the latest one can be
        // dismissed through it.
        loadingDialog = LoadingDialog2().also {
            it.showDialog(supportFragmentManager, "LoadingDialog")
        }
    }

    private fun dismissLoadingDialog() {
        // The null-checked call lets this run when no dialog is showing. Clearing the field means
        // the next check starts from a fresh dialog.
        loadingDialog?.dismissSafely()
        loadingDialog = null
    }

    private fun checkForUpdate() {
        showLoadingDialog()
        UpdateManager.checkUpdate(this) { success, isExists ->
            dismissLoadingDialog()
            // success false means the check itself failed, so isExists is not looked at.
            if (!success) {
                ToastUtils.show(R.string.common_network_error)
                return@checkUpdate
            }

            if (!isExists) {
                ToastUtils.show(R.string.common_latest_version)
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0x0
    }
}
