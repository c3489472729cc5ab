package com.quadevik.mitevel.news.detail

import android.app.Activity
import android.view.View
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.setting.SettingsActivity
import toast.ToastUtils

/**
 * A settings row acting on [activity]; [action] 2 clears the app's cache folder and says whether
 * it worked.
 */
class NewsDetailClickListener(private val activity: Activity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            2 -> {
                val cleared = activity.cacheDir.listFiles().orEmpty().map { SettingsActivity.deleteRecursively(it) }.all { it }
                ToastUtils.showResource(if (cleared) R.string.common_success else R.string.common_fail)
            }
        }
    }
}
