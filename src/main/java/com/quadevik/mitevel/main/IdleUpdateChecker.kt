/*
 * Does deferred startup work once the main thread's queue goes idle: it refreshes tasks, refreshes
 * user info only for a logged-in user, then checks for an app update.
 */
package com.quadevik.mitevel.main

import android.os.MessageQueue
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.update.UpdateManager
import com.quadevik.mitevel.main.tab.taskService
import com.quadevik.mitevel.main.tab.userService

class IdleUpdateChecker(private val fragment: MainFragment) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        with(fragment) {
            taskService.refresh()
            if (loginService.isLoggedIn(ContextUtils.getAppContext())) {
                userService.refreshUserInfo()
            }
            UpdateManager.checkUpdate(requireActivity(), null)
        }
        // Returning false removes this handler after this single run.
        return false
    }
}
