package com.quadevik.mitevel.news.main

import android.os.MessageQueue

/**
 * Once the main thread is idle after the news tab resumes, the title bar catches up with what may
 * have changed meanwhile (the wallet switch, the region's flag).
 */
class ResumeIdleHandler(private val fragment: NewsListFragment) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (fragment.isAdded && fragment.view != null) {
            fragment.updateTitleRightButton()
            fragment.updateNationFlag()
        }
        // One pass per resume.
        return false
    }
}
