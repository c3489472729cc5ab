package com.quadevik.mitevel.news.main

import android.view.View
import router.RouterHelper

/**
 * A settings row that opens another settings screen; [target] 1 is the notification settings.
 */
class DownloadClickListener(private val target: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (target) {
            1 -> RouterHelper.getInstance().build("/setting/notification").navigation(view.context)
        }
    }
}
