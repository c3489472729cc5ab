/*
 * Shows the download list screen by inflating this activity's layout and placing a
 * DownloadListFragment in its container when the views are set up.
 */
package com.quadevik.mitevel.video.download

import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.ActivityDownloadBinding

@Route(path = "/video/download", name = "视频下载页面")
class DownloadActivity : BaseActivity() {

    override fun createBinding() = ActivityDownloadBinding.inflate(layoutInflater)

    override fun initViews() {
        supportFragmentManager.commit {
            // Replace removes any fragment already in the container, and the class's simple name
            // is used as the tag.
            replace(
                (binding as ActivityDownloadBinding).fragmentContainer.id,
                DownloadListFragment::class.java,
                null,
                DownloadListFragment::class.simpleName
            )
        }
    }

}
