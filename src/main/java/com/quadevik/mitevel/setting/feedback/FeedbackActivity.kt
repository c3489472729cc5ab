package com.quadevik.mitevel.setting.feedback

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.local.location.ClickRouter
import com.quadevik.mitevel.base.network.ApiHolder
import databinding.ActivityFeedbackBinding
import kotlinx.coroutines.launch
import network.ApiResult
import request.ReportRequest
import service.DeleteAccountService
import toast.ToastUtils

/** The feedback screen (the login screen's and the settings' feedback entry): a text and a contact, sent as a report. */
@Route(path = "/setting/feedback", name = "意见反馈")
class FeedbackActivity : BaseActivity() {

    private val reportService by ApiHolder(DeleteAccountService::class.java)

    override fun createBinding() = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initViews() {
        val binding = this.binding as ActivityFeedbackBinding
        setImmerseLayout(binding.topBar)
        binding.submitBtn.setOnClickListener(ClickRouter(this, 3))
    }

    /** Sends the typed feedback; an empty text asks for one, and only a sent one closes the screen. */
    fun submit() {
        val binding = this.binding as ActivityFeedbackBinding
        val content = binding.contentEt.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showResource(R.string.feedback_need_to_complete_msg)
            return
        }
        val contact = binding.contactEt.text.toString().trim().ifEmpty { null }
        lifecycleScope.launch {
            when (val result = reportService().report(ReportRequest(content, contact))) {
                is ApiResult.Success -> {
                    ToastUtils.showResource(R.string.feedback_submit_success_tips)
                    finish()
                }
                is ApiResult.Failure -> ToastUtils.showText(result.throwable.msg)
            }
        }
    }
}
