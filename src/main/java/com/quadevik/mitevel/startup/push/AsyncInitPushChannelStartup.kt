/*
 * Creates three notification channels on a background thread, passing each localized channel name
 * from string resources to PushNotifier.createChannel.
 */
package com.quadevik.mitevel.startup.push

import android.content.Context
import com.quadevik.mitevel.R
import com.quadevik.mitevel.base.push.PushNotifier
import com.rousetime.android_startup.AndroidStartup

/**
 * 异步创建推送通道。
 */
class AsyncInitPushChannelStartup : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    /**
     * Having no prerequisites, this task can start as soon as the startup graph begins running.
     */
    override fun dependenciesByName(): List<String>? = null

    override fun create(context: Context): Boolean {
        PushNotifier.createChannel(context.getString(R.string.news_channel_event))
        PushNotifier.createChannel(context.getString(R.string.video_channel_event))
        PushNotifier.createChannel(context.getString(R.string.message_channel_event))
        return true
    }
}
