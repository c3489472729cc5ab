package com.quadevik.mitevel.task.activity

import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.ActivityTaskHelpBinding
import androidx.viewbinding.ViewBinding

@Route(path = "/task/help", name = "任务帮助页面")
class TaskHelpActivity : BaseActivity() {

    private val viewModel: TaskHelpViewModel by viewModel()

    override fun createBinding(): ViewBinding =
        ActivityTaskHelpBinding.inflate(layoutInflater)

    override fun initViews() {
        setImmerseLayout((binding as ActivityTaskHelpBinding).topBar)
        (binding as ActivityTaskHelpBinding).topBar.setRightDisable()
    }

    override fun observeViewEvents() {
        viewModel.onEach(TaskHelpViewState::data, RedeliverOnStart) {
        }
    }

}
