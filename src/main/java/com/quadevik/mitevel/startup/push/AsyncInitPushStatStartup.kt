package com.quadevik.mitevel.startup.push

import android.content.Context
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.statistics.BaseStatEvent
import com.quadevik.mitevel.base.config.StatConfig
import com.rousetime.android_startup.AndroidStartup
import kotlin.jvm.internal.t_2

/**
 * 在后台线程执行，依赖推送路由、Firebase 与存储的初始化。
 */
class AsyncInitPushStatStartup : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    override fun dependenciesByName(): List<String> {
        return listOf(
            "com.quadevik.mitevel.startup.push.AsyncInitPushRouterStartup",
            "com.quadevik.mitevel.startup.push.AsyncInitPushFireBaseStartup",
            "com.quadevik.mitevel.startup.push.AsyncInitPushStorageStartup",
        )
    }

    override fun create(context: Context): Boolean {
        BaseStatEvent.configProvider = { StatConfig() }
        t_2.b(ContextUtils.contextRef())
        return true
    }
}
