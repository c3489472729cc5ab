/*
 * Reads and writes the stored TasksResult through a UserTaskInfoCache keyed by the last login
 * time.
 */
package com.quadevik.mitevel.task.repository

import androidx.activity.t_2
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.task.data.TasksResult

class UserTaskRepository {

    private var cache: UserTaskInfoCache? = null

    private val loginService by lazy {
        t_2.g(LoginService::class.java)
    }

    val userTaskRemoteDataSource by lazy {
        UserTaskRemoteDataSource()
    }

    fun getMyUserTaskInfo(): TasksResult? {
        // The cache object is made on the first get or set and then reused, so its key is the
        // login time seen at that first call.
        if (cache == null) {
            cache = UserTaskInfoCache(loginService.getLastLoginTime())
        }
        return cache?.myUserTaskInfo
    }

    fun setMyUserTaskInfo(result: TasksResult) {
        if (cache == null) {
            cache = UserTaskInfoCache(loginService.getLastLoginTime())
        }
        cache?.myUserTaskInfo = result
    }

}
