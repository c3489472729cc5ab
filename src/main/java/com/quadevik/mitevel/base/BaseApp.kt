/*
 * Starts the process: records the Application and its context, runs the registered startup steps
 * and waits on them in onCreate, then starts the routed services' first loads and the startup
 * config fetch, in that order.
 */
package com.quadevik.mitevel.base

import android.app.Application
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.config.StartupConfig
import com.quadevik.mitevel.main.MainActivityInitStartupClosure
import com.quadevik.mitevel.news.export.NewsService
import com.quadevik.mitevel.payment.export.PaymentService
import com.quadevik.mitevel.startup.app.AsyncInitNetworkStartup
import com.quadevik.mitevel.startup.app.AsyncInitOtherStartup
import com.quadevik.mitevel.startup.app.AsyncInitRemoteConfigStartup
import com.quadevik.mitevel.startup.app.AsyncInitSpWaitKillerStartup
import com.quadevik.mitevel.startup.app.AsyncInitStatStartup
import com.quadevik.mitevel.startup.app.AsyncInitXgPushStartup
import com.quadevik.mitevel.startup.app.SyncInitLocateStartup
import com.quadevik.mitevel.startup.app.SyncInitMavericksStartup
import com.quadevik.mitevel.startup.app.SyncInitRouterStartup
import com.quadevik.mitevel.startup.app.SyncInitStorageStartup
import com.quadevik.mitevel.startup.app.SyncInitXLifeStartup
import com.quadevik.mitevel.task.export.TaskService
import com.quadevik.mitevel.user.export.UserService
import com.quadevik.mitevel.video.export.VideoService
import com.rousetime.android_startup.StartupManager
import router.RouterHelper

/**
 * The app: runs the startup chain (the steps wait for each other as they declare), then has the
 * routed services load what their first screens show and fetches the startup config.
 */
open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set before any startup step is built, so a step that reads the lateinit instance finds
        // it set; a read before this line throws.
        instance = this
        ContextUtils.init(this)
        // await() holds onCreate on the main thread until the startup chain lets it go, so the
        // service calls below run after the setup they rely on.
        StartupManager.Builder()
            .addStartup(SyncInitStorageStartup())
            .addStartup(SyncInitRouterStartup())
            .addStartup(SyncInitLocateStartup())
            .addStartup(SyncInitMavericksStartup())
            .addStartup(SyncInitXLifeStartup())
            .addStartup(AsyncInitNetworkStartup())
            .addStartup(AsyncInitStatStartup())
            .addStartup(AsyncInitRemoteConfigStartup())
            .addStartup(AsyncInitSpWaitKillerStartup())
            .addStartup(AsyncInitXgPushStartup())
            .addStartup(AsyncInitOtherStartup())
            .build(this)
            .start()
            .await()
        MainActivityInitStartupClosure(true)
        // A null from navigation skips only that one load; the services after it still load.
        RouterHelper.navigation(NewsService::class.java)?.loadFirstFrameData()
        RouterHelper.navigation(VideoService::class.java)?.loadFirstFrameData()
        RouterHelper.navigation(TaskService::class.java)?.loadFirstFrameData()
        RouterHelper.navigation(UserService::class.java)?.refreshUserInfo()
        RouterHelper.navigation(PaymentService::class.java)?.refresh()
        StartupConfig.init()
    }

    companion object {
        /**
         * One per process; being lateinit, it has no value until onCreate sets it.
         */
        lateinit var instance: BaseApp
    }
}
