/*
 * An ARouter route at /news/offline/setting opens this activity, which supplies
 * FragmentOnlyBinding through BaseActivity's createBinding hook as its content view.
 */
package com.quadevik.mitevel.news.offline.setting

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.FragmentOnlyBinding

@Route(path = "/news/offline/setting", name = "离线设置页面")
class OfflineSettingActivity : BaseActivity() {
    override fun createBinding(): ViewBinding {
        return FragmentOnlyBinding.inflate(layoutInflater)
    }
}
