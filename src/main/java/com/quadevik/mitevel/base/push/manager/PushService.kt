/*
 * Takes push messages from two sources, tags each copy with its source and decides off the
 * caller's thread whether it becomes a notification. Each message goes through one-time router and
 * key-value store setup guarded by shared global flags, then the rejection checks, a database
 * insert, duplicate and type checks, and finally a switch to the main thread to display it. Every
 * rejection or failure is reported as a MessageState event carrying the same identifying fields,
 * so a message is either shown, logged as a duplicate, or reported.
 */
package com.quadevik.mitevel.base.push.manager

import android.app.Application
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.PushRouterState
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.PushBitmapTarget
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.push.PushImageCallback
import com.quadevik.mitevel.base.push.PushNotifier
import com.quadevik.mitevel.base.notification.NotificationSettings
import com.quadevik.mitevel.base.push.data.PushMessage
import com.quadevik.mitevel.base.push.data.PushMessageType
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import router.RouterInitializer
import stat.MessageState
import kotlin.coroutines.CoroutineContext

/**
 * Serves as the dispatcher for both push sources and is itself a coroutine scope whose context is
 * taken from scope.
 */
class PushService: PushDispatcher, CoroutineScope {

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope;
     * children run on Dispatcher.SINGLE_BG.
     */
    private val scope = CoroutineScope(SupervisorJob().plus(Dispatcher.SINGLE_BG))

    override val coroutineContext: CoroutineContext = scope.coroutineContext

    /**
     * The literal "fcm" becomes pushFrom and the channel value of every event reported for this
     * message.
     */
    override fun onFcmMessage(message: PushMessage) {
        receivedPushMessage(message, "fcm")
    }

    /**
     * The literal "xg" plays the same role as "fcm" for messages from this second source.
     */
    override fun onXgMessage(message: PushMessage) {
        receivedPushMessage(message, "xg")
    }

    private fun receivedPushMessage(message: PushMessage, from: String) {
        // copy leaves the caller's message untouched; only this copy gets pushFrom and, later,
        // lastSavePushTime.
        var pushMsg = message.copy(pushFrom = from)

        // A fresh IO scope runs the database and setup work off the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 确保路由与MMKV已初始化
                val context = ContextUtils.getAppContext()
                // The flag is set only after init returns, so if init throws, the catch reports it
                // and the next message retries init.
                if (!PushRouterState.initialized) {
                    RouterInitializer.init(context as Application)
                    PushRouterState.initialized = true
                }
                val mmkvContext = ContextUtils.getAppContext()
                // As with the router, the flag is set only after MMKV.u returns, so a failed call
                // is retried on the next message.
                if (!ApiExceptionMapper.mmkvInitialized) {
                    val rootDir = ContextUtils.getFilesDirectory()
                    val cacheDir = ContextUtils.getCacheDirectory()
                    MMKV.u(mmkvContext, rootDir.absolutePath + "/mmkv", cacheDir.absolutePath, MMKVLogLevel.LevelInfo)
                    ApiExceptionMapper.mmkvInitialized = true
                }
                // 如果用户通知设置关闭
                val notificationSettings = NotificationSettings()
                // With the subscribe switch off, the message is reported as "switch_btn_off" and
                // returned before insert, so it is never stored.
                if (!notificationSettings.switchSubscribe) {
                    MessageState(CommonEventValue.Feedback.PUSH_REJECT).apply {
                        tag.set(pushMsg.messageType.toString())
                        pushId.set(pushMsg.pushId.toString())
                        channel.set(from)
                        pushRecId.set(pushMsg.pushRecId)
                        pushRequestId.set(pushMsg.resourceID)
                        // isAllow is true only when system notifications are enabled and the
                        // channel check on messageChannel also passes.
                        isAllow.set(
                            NotificationManagerCompat.from(ContextUtils.getAppContext()).areNotificationsEnabled()
                                    && pushMsg.messageChannel.isChannelNotEsoteric(
                                ContextUtils.getAppContext()
                            )
                        )
                        feedback.set("switch_btn_off")
                        reportEvent()
                    }
                    return@launch
                }
                // A message is dropped only when both the app is not in the foreground and
                // isForeground is false; for example, a background app with isForeground true
                // still continues.
                if (!ContextUtils.isAppForeground() && !pushMsg.isForeground) { // 后台状态
                    MessageState(CommonEventValue.Feedback.PUSH_REJECT).apply {
                        tag.set(pushMsg.messageType.toString())
                        pushId.set(pushMsg.pushId.toString())
                        channel.set(from)
                        pushRecId.set(pushMsg.pushRecId)
                        pushRequestId.set(pushMsg.resourceID)
                        isAllow.set(
                            NotificationManagerCompat.from(ContextUtils.getAppContext()).areNotificationsEnabled()
                                    && pushMsg.messageChannel.isChannelNotEsoteric(
                                ContextUtils.getAppContext()
                            )
                        )
                        feedback.set("background_ignore")
                        reportEvent()
                    }
                    return@launch
                }
                ContextUtils.getProcessName2(ContextUtils.getAppContext())
                pushMsg.toString()
                val dao = DBManager.getCommonDatabase().getPushMessageDao()
                // The insert comes before type validation, so a message with an unknown type is
                // still stored before being rejected.
                val id = dao.insert(pushMsg)
                pushMsg.pushId
                // A null or non-positive row id is treated as a duplicate, per the log text; it is
                // only logged, and no event is reported.
                if (id == null || id <= 0) {
                    Log.i("tag_push",
                        "receive from:$from, push msg:${pushMsg.pushId}, title:${pushMsg.pushTitle}" + " db duplication push")
                    return@launch
                }
                //验证推送type的有效性
                if( PushMessageType.values().all { it.type != pushMsg.messageType }) {
                    MessageState(CommonEventValue.Feedback.PUSH_ERROR).apply {
                        tag.set(pushMsg.messageType.toString())
                        pushId.set(pushMsg.pushId.toString())
                        channel.set(from)
                        pushRecId.set(pushMsg.pushRecId)
                        pushRequestId.set(pushMsg.resourceID)
                        isAllow.set(
                            NotificationManagerCompat.from(ContextUtils.getAppContext()).areNotificationsEnabled()
                                    && pushMsg.messageChannel.isChannelNotEsoteric(
                                ContextUtils.getAppContext()
                            )
                        )
                        feedback.set("invalid_push")
                        reportEvent()
                    }
                    return@launch

                }
                // The timestamp is set and display started on the main thread, and only after
                // every check has passed.
                withContext(Dispatchers.Main) {
                    pushMsg.lastSavePushTime = System.currentTimeMillis()
                    receivedPushMessageSaved(pushMsg, from)
                }

            } catch (e: Throwable) {
                // Catching Throwable reports a failure from any earlier step, including setup and
                // the insert; feedback gets e.message, which may be null.
                MessageState(CommonEventValue.Feedback.PUSH_ERROR).apply {
                    tag.set(pushMsg.messageType.toString())
                    pushId.set(pushMsg.pushId.toString())
                    channel.set(from)
                    pushRecId.set(pushMsg.pushRecId)
                    pushRequestId.set(pushMsg.resourceID)
                    feedback.set(e.message)
                    isAllow.set(
                        NotificationManagerCompat.from(ContextUtils.getAppContext()).areNotificationsEnabled()
                                && pushMsg.messageChannel.isChannelNotEsoteric(
                            ContextUtils.getAppContext()
                        )
                    )
                    reportEvent()
                }

            }
        }
    }

    /**
     * A stored, valid push is shown as a notification on its channel, with its image once loaded
     * (or without one when that fails); the notifier reports it as displayed.
     */
    private fun receivedPushMessageSaved(pushMsg: PushMessage, from: String) {
        // The channel is created before the image load starts; R.mipmap.ic_img_default is the
        // default image resource handed to the loader.
        PushNotifier.createChannel(pushMsg.messageChannel)
        ImageLoader.preload(pushMsg.pushImageURL, PushBitmapTarget(PushImageCallback(pushMsg)), R.mipmap.ic_img_default)
    }
}
