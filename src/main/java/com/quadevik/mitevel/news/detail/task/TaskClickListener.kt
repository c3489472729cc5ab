package com.quadevik.mitevel.news.detail.task

import android.view.View
import router.RouterHelper

/**
 * Title-bar shortcut click; the type code picks the page it opens: 1 is the video download
 * list. Other codes do nothing.
 */
class TaskClickListener(private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> RouterHelper.navigation("/video/download")
        }
    }
}
