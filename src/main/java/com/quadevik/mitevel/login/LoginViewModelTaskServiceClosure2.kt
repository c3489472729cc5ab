/*
 * Supplies a TaskService, fetched by passing its class to t_2.g on every invoke.
 */
package com.quadevik.mitevel.login

import androidx.activity.t_2
import com.quadevik.mitevel.task.export.TaskService

// 通过服务查找获取TaskService
internal object LoginViewModelTaskServiceClosure2 : () -> TaskService {
    override fun invoke(): TaskService =
        t_2.g<TaskService>(TaskService::class.java)
}
