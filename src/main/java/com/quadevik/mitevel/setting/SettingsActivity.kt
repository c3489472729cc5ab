/*
 * Sets up the settings screen reached through the router path. It lays the top bar into the
 * immersive layout and hands the notification and clear-cache rows to separate click listener
 * objects. Its companion also offers a static recursive delete for files or directories.
 */
package com.quadevik.mitevel.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.news.detail.NewsDetailClickListener
import com.quadevik.mitevel.news.main.DownloadClickListener
import databinding.ActivitySettingsBinding
import java.io.File

@Route(path = "/setting/main", name = "设置")
class SettingsActivity : BaseActivity() {

    override fun createBinding() = ActivitySettingsBinding.inflate(layoutInflater)

    override fun initViews() {
        setImmerseLayout((binding as ActivitySettingsBinding).topBar)

        (binding as ActivitySettingsBinding).crNotification.setOnClickListener(DownloadClickListener(1))

        (binding as ActivitySettingsBinding).crClearCache.setOnClickListener(NewsDetailClickListener(this, 2))
    }

    companion object {
        const val INITIAL_STATE = 0x0

        // 递归删除文件或目录，任一项删除失败即返回 false
        @JvmStatic
        fun deleteRecursively(root: File): Boolean {
            // Children are deleted depth first because File.delete only removes an empty
            // directory. The first child that fails stops the walk, so later siblings and root
            // itself stay on disk.
            if (root.isDirectory) {
                for (child in root.list()) {
                    val success = deleteRecursively(File(root, child))
                    if (!success) {
                        return false
                    }
                }
                val success = root.delete()
                return success
            } else if (root.isFile) {
                val success = root.delete()
                return success
            } else {
                // A path that is neither a directory nor a file, such as one that does not exist,
                // yields false.
                return false
            }
        }
    }
}
