/*
 * Serves as a callback for a possibly null reading task and fills the fragment's shared task
 * dialog from it.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.detail.task.TaskDialog
import app.news.NewsReadingTask

/**
 * 收到阅读任务后关闭加载状态，并在任务列表非空时弹出 [TaskDialog]。
 */
internal class RenderDetailFragmentShowTaskDialogLambda(
    private val fragment: RenderDetailFragment
) : (NewsReadingTask?) -> Unit {
    override fun invoke(task: NewsReadingTask?) {
        // Runs before the null check, so a null task still clears loading.
        fragment.hideLoading()
        if (task != null) {
            // An empty list is still stored but the dialog stays hidden.
            fragment.taskDialog.tasks = task.taskList.toMutableList()
            if (fragment.taskDialog.tasks.isNotEmpty()) {
                fragment.taskDialog.show(fragment.childFragmentManager, "taskDialog")
            }
        }
    }
}
