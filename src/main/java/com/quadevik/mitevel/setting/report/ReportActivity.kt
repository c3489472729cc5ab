/*
 * Lets the user pick a report category and submit it. A Ref.ObjectRef shared with
 * ReportTypeListener holds the chosen text: initViews seeds it with the illegal-content string,
 * the listener overwrites it on each radio change, and the submit button passes it to the view
 * model. Success shows a toast and closes the screen; failure shows the returned message.
 */
package com.quadevik.mitevel.setting.report

import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.setting.R
import databinding.ReportBinding
import kotlin.jvm.internal.Ref
import toast.ToastUtils

@Route(name = "举报界面", path = "/setting/report")
class ReportActivity : BaseActivity() {

    companion object {
        const val UNSET = 0
        /**提交举报*/
        fun submitReport(activity: ReportActivity, content: Ref.ObjectRef<String>) {
            activity.viewModel.dispatch(
                ReportAction.SubmitReport(content.element)
            )
        }
    }

    private val viewModel: ReportViewModel by viewModel() //初始化viewModel

    override fun createBinding() = ReportBinding.inflate(layoutInflater)

    override fun initViews() {
        val binding = this.binding as ReportBinding
        setImmerseLayout(binding.topBar)
        //设置默认举报类型
        val content: Ref.ObjectRef<String> = Ref.ObjectRef<String>().apply {
            element = getString(R.string.report_illegal)
        }
        //监听举报类型变化
        binding.radioGroup.setOnCheckedChangeListener(
            ReportTypeListener(content, this)
        )
        //监听提交按钮点击
        binding.bottomBtn.setOnClickListener {
            submitReport(this, content)
        }
    }

    override fun observeViewEvents() {
        // uniqueOnly() stops the same event from being handled again on re-subscription, so the
        // toast and finish happen once.
        viewModel.onEach(
            ReportViewState::events,
            uniqueOnly()
        ) { event ->
            when (event) {
                is ReportViewEvent.SubmitSuccess -> ToastUtils.showResource(com.quadevik.mitevel.base.R.string.feedback_submit_success_tips).also {
                    finish()
                }
                is ReportViewEvent.SubmitFailed -> ToastUtils.showText(event.msg)
                null -> Unit
            }
        }
    }

}
