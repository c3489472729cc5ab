/*
 * Returns a TaskService by calling t_2.g with the TaskService class.
 */
package com.quadevik.mitevel.news.detail

import androidx.activity.t_2
import com.quadevik.mitevel.task.export.TaskService

internal object TaskServiceProvider : Function0<TaskService> {
    override fun invoke(): TaskService {
        return t_2.g(TaskService::class.java)
    }
}
