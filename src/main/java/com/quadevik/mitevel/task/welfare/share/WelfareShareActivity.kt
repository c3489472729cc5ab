/*
 * Screen reached by the share-articles route; it only hands its inflated layout binding to the
 * base activity.
 */
package com.quadevik.mitevel.task.welfare.share

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.ActivityWelfareShareBinding

@Route(path = "/task/shareArticles")
class WelfareShareActivity : BaseActivity() {
    override fun createBinding(): ViewBinding {
        return ActivityWelfareShareBinding.inflate(layoutInflater)
    }
}
