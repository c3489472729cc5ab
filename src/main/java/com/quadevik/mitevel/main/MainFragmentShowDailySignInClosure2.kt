/*
 * Callback that ignores the TaskSignInBean it receives, even a non-null one, and just calls
 * MainFragment.onDailySignInFinished.
 */
package com.quadevik.mitevel.main

import com.quadevik.mitevel.task.export.TaskSignInBean

internal class MainFragmentShowDailySignInClosure2(private val fragment: MainFragment) :
    Function1<TaskSignInBean?, Unit> {
    override fun invoke(res: TaskSignInBean?) {
        fragment.onDailySignInFinished()
    }
}
