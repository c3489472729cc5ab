package com.quadevik.mitevel.news.detail.task

import android.view.View
import router.RouterHelper

/**
 * A title-bar button that opens another page; [target] 1 is the downloaded videos page.
 */
class TaskClickListener(private val target: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (target) {
            1 -> RouterHelper.getInstance().build("/video/download").navigation(view.context)
        }
    }
}
