/*
 * Dispatches one click to an action chosen by the type code fixed at construction: 0 shares from a
 * detail fragment, 1 saves the offline settings, 2 empties the cache directory, and any other
 * value deletes from the download list. The fragment is held as Any and cast inside each branch,
 * so a type paired with the wrong fragment class throws ClassCastException on click.
 */
package com.quadevik.mitevel.news.detail

import android.content.Context
import android.view.View
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.offline.setting.OfflineSettingAction
import com.quadevik.mitevel.news.offline.setting.OfflineSettingFragment
import com.quadevik.mitevel.setting.SettingsActivity
import com.quadevik.mitevel.video.download.DownloadListFragment
import java.io.File
import toast.ToastUtils
import com.fenmero.framework.frame.utils.ContextUtils

class DetailClickListener2(
    private val fragment: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (fragment as RenderDetailFragment).doShare()
            }
            1 -> {
                val fragment = (fragment as OfflineSettingFragment)
                fragment.viewModel.dispatch(OfflineSettingAction.OnSaveConfig)
            }
            2 -> {
                val context: Context = ContextUtils.getAppContext()
                try {
                    val cacheDir: File = context.cacheDir
                    SettingsActivity.deleteRecursively(cacheDir)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even when the deletion failed, because the catch only logs the exception.
                ToastUtils.makeText(ContextUtils.getAppContext(), R.string.clear_cache_toast, 1000).show()
            }
            else -> {
                DownloadListFragment.delete(fragment as DownloadListFragment)
            }
        }
    }
}
