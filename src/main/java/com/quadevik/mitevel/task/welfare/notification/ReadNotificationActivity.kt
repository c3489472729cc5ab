/*
 * Router-registered screen that only inflates its layout and applies the base activity's status
 * bar setup.
 */
package com.quadevik.mitevel.task.welfare.notification

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.ReadNotificationActivityBinding

/**
 * Other modules open this screen through this path string.
 */
@Route(path = "/task/readNotification")
class ReadNotificationActivity :BaseActivity() {

    override fun createBinding(): ViewBinding {
        return ReadNotificationActivityBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        initStatusBar()
    }

}
