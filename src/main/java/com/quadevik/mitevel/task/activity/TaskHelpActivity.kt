/*
 * Shows a help screen that lists every read and reward task as text. During setup it styles the
 * top bar, then starts the view model's task-list load. Its observer rewrites the text each time
 * the state's data changes.
 */
package com.quadevik.mitevel.task.activity

import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.ActivityTaskHelpBinding
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

@Route(path = "/task/help", name = "任务帮助页面")
class TaskHelpActivity : BaseActivity() {

    private val viewModel: TaskHelpViewModel by viewModel()

    override fun createBinding(): ViewBinding =
        ActivityTaskHelpBinding.inflate(layoutInflater)

    override fun initViews() {
        setImmerseLayout((binding as ActivityTaskHelpBinding).topBar)
        (binding as ActivityTaskHelpBinding).topBar.setRightDisable()
        // The load runs in the view model's IO-backed scope, not the activity's, so it keeps going
        // while the activity works and stops only in onCleared.
        viewModel.launch { TaskHelpViewModelGetTaskListClosure(viewModel)(this) }
    }

    override fun observeViewEvents() {
        // RedeliverOnStart re-sends the current data when the activity starts again. While data is
        // null the text is set to null, which leaves it blank.
        viewModel.onEach(TaskHelpViewState::data, RedeliverOnStart) {
            // One paragraph a task: its title and coins, then what it asks for.
            (binding as ActivityTaskHelpBinding).contentTv.text = it?.run { readTasks + rewardTasks }?.joinToString("\n\n") { task ->
                task.title + "  " + getString(com.quadevik.mitevel.base.R.string.welfare_reward_coins, task.reward) + "\n" + task.content
            }
        }
    }

}
