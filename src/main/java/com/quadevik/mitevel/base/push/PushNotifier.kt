/*
 * Turns a PushMessage into a posted Android notification and reports whether it was shown.
 * showNotification builds a tap intent through buildPushIntent and wraps it in a PendingIntent. On
 * Android 7.0 and later it picks custom RemoteViews layouts by message type; on older releases it
 * sets a large icon instead. It then posts the notification, adds a group summary through
 * showGroupNotification for grouped messages, and reads back active notifications and settings to
 * fill a PUSH_DISPLAY event, or a PUSH_ERROR event if any step throws. On Android 8.0 and later
 * the message's channel id must already be registered, for example by createChannel, because a
 * notification naming an unknown channel is not shown.
 */
package com.quadevik.mitevel.base.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.push.data.PushMessage
import com.quadevik.mitevel.base.push.data.PushMessageType
import com.quadevik.mitevel.base.router.SchemeFilterActivity

import stat.MessageState


/**
 * Holds no state of its own; each call reads the application context from ContextUtils, so nothing
 * carries over between calls.
 */
object PushNotifier {

    /**
     * Registers a high-importance channel whose id, visible name and description are all the given
     * string, with public lock-screen content and the default notification sound. Below Android
     * 8.0, or when no notification manager is available, it does nothing. Calling it again with an
     * existing id does not override the importance and sound the system already keeps for that
     * channel.
     */
    @JvmStatic
    fun createChannel(channel: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = channel
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val audioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            notificationChannel.setSound(
                Settings.System.DEFAULT_NOTIFICATION_URI,
                audioAttributes
            )
            val notificationManager =
                ContextUtils.getSystemServiceOrNull(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Builds the explicit tap intent that opens SchemeFilterActivity, with the deeplink as its
     * data URI and the message's tracking fields as extras.
     */
    @JvmStatic
    fun buildPushIntent(message: PushMessage): Intent {
        var deeplink = message.deeplink
        if (deeplink.isNullOrEmpty()) {
            deeplink =
                if ("lvns".isNotEmpty() && "mitevel".isNotEmpty()) {
                    "lvns://mitevel" + "/main/activity"
                } else {
                    "/main/activity"
                }
        }
        val pushIntent = Intent()
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        pushIntent.setPackage("com.quadevik.mitevel")
        pushIntent.setClass(ContextUtils.getAppContext(), SchemeFilterActivity::class.java)
        pushIntent.putExtra("pushId", message.pushId)
        pushIntent.putExtra("pushFrom", message.pushFrom)
        pushIntent.putExtra("messageType", message.messageType)
        // This extra holds the message's own deeplink, which stays null or empty in the fallback
        // case; only the intent data carries the fallback URI.
        pushIntent.putExtra("deeplink", message.deeplink)
        pushIntent.putExtra("pushRecId", message.pushRecId)
        pushIntent.putExtra("resourceId", message.resourceID)
        pushIntent.putExtra("resourceType", message.resourceType)
        pushIntent.action = Intent.ACTION_VIEW
        pushIntent.data = Uri.parse(deeplink)
        return pushIntent
    }

    /**
     * Posts one notification under notificationId and reports the outcome. The bitmap is the
     * avatar or large image and may be null, which changes the layout choice below. Every failure
     * inside is caught and reported rather than thrown to the caller.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun showNotification(notificationId: Int, message: PushMessage, bitmap: Bitmap?) {
        try {
            // Negative message types map to 0. The result becomes the group key and the summary
            // notification's id, so type 5 gives group "5" and summary id 5.
            val pushType = if (message.messageType > -1) message.messageType.toInt() else 0
            // FLAG_IMMUTABLE is added only from Android 6.0, where the flag exists. With
            // FLAG_UPDATE_CURRENT, a later message whose intent matches this one (same request
            // code 1002, data and target) replaces the extras of the earlier PendingIntent.
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                ContextUtils.getAppContext(), 1002, buildPushIntent(message),
                flag
            )
            var tip = message.pushTitle
            // Only a null title falls back to the app name; an empty title is kept as it is.
            if (tip == null) {
                tip = ContextUtils.getAppContext().getString(R.string.app_name)
            }

            val content = message.pushContent ?: ""

            val builder =
                NotificationCompat.Builder(
                    ContextUtils.getAppContext(),
                    message.messageChannel
                )
            builder.setSmallIcon(R.mipmap.ic_notification)
            builder.setContentTitle(tip)
            builder.setContentText(content)
            builder.setColor(ContextCompat.getColor(ContextUtils.getAppContext(), R.color.color_4dc80102))
            builder.setContentIntent(pendingIntent)
            // 2 is the maximum priority, which governs heads-up display before Android 8.0; from
            // 8.0 onward the channel importance decides instead.
            builder.setPriority(2)
            builder.setAutoCancel(true)
            builder.setTicker(content)
            builder.setGroup(pushType.toString())

            // Builds a defaults mask: sound contributes 1 (DEFAULT_SOUND) and vibration
            // contributes DEFAULT_VIBRATE (2). Sound plus vibration gives 3, vibration alone gives
            // 2, and neither leaves 0, which skips setDefaults.
            var needNotify = 0
            if (!message.isSound) {
                builder.setSound(null)
            } else {
                needNotify = 1
            }
            if (!message.isVibrate) {
                // A single zero-length pattern asks for no vibration on releases where the
                // notification, not the channel, controls it.
                builder.setVibrate(longArrayOf(0))
            } else {
                needNotify = if (needNotify > 0) needNotify or Notification.DEFAULT_VIBRATE else Notification.DEFAULT_VIBRATE
            }
            if (needNotify > 0) {
                // setDefaults also sets FLAG_SHOW_LIGHTS when the mask holds DEFAULT_LIGHTS; no
                // branch above adds it, so as the mask is built here it is never set.
                builder.setDefaults(needNotify)
            }

            // Applied after the defaults, so a silent message stays quiet even when the sound and
            // vibrate flags are set.
            if (message.isSilent) {
                builder.setSilent(true)
            }

            if (!message.isGroup) {
                builder.setGroupSummary(false)
            }

            Log.i("tag_push", "notification push msg:$message")
            var realPushType: Long = message.messageType
            // Without a bitmap the layouts are forced to TYPE3's, whatever the message type.
            if (bitmap == null) {
                realPushType = PushMessageType.TYPE3.type
            }
            // Custom views are used from Android 7.0; older releases show the standard template
            // with a large icon instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var expandLayoutId: Int
                var normalLayoutId: Int
                // Types not matched below, including DEFAULT, keep the default layouts. TYPE7 and
                // TYPE8 use one layout for both the collapsed and the expanded view.
                expandLayoutId = R.layout.layout_in_broadcast_notification_default_expand
                normalLayoutId = R.layout.layout_in_broadcast_notification_default
                if (realPushType == PushMessageType.TYPE2.type) {
                    expandLayoutId = R.layout.layout_in_broadcast_notification_type_2_expand
                    normalLayoutId = R.layout.layout_in_broadcast_notification_type_2
                } else if (realPushType == PushMessageType.TYPE3.type) {
                    expandLayoutId = R.layout.layout_in_broadcast_notification_type_3_expand
                    normalLayoutId = R.layout.layout_in_broadcast_notification_type_3
                } else if (realPushType == PushMessageType.TYPE5.type) {
                    expandLayoutId = R.layout.layout_in_broadcast_notification_type_5_expand
                    normalLayoutId = R.layout.layout_in_broadcast_notification_type_5
                } else if (realPushType == PushMessageType.TYPE6.type) {
                    expandLayoutId = R.layout.layout_in_broadcast_notification_type_6_expand
                    normalLayoutId = R.layout.layout_in_broadcast_notification_type_6
                } else if (realPushType == PushMessageType.TYPE7.type) {
                    expandLayoutId = R.layout.layout_in_reply_comment_notification_type
                    normalLayoutId = R.layout.layout_in_reply_comment_notification_type
                } else if (realPushType == PushMessageType.TYPE8.type) {
                    expandLayoutId = R.layout.layout_in_like_comment_notification_type
                    normalLayoutId = R.layout.layout_in_like_comment_notification_type
                }
                val remoteViews =
                    RemoteViews("com.quadevik.mitevel", normalLayoutId)
                // This check reads the message's own type, not realPushType, so a message of one
                // of these types with a null bitmap still gets a null image set on iv_avatar.
                if ((message.messageType == PushMessageType.DEFAULT.type
                            || message.messageType == PushMessageType.TYPE2.type
                            || message.messageType == PushMessageType.TYPE5.type
                            || message.messageType == PushMessageType.TYPE6.type
                            || message.messageType == PushMessageType.TYPE7.type
                            || message.messageType == PushMessageType.TYPE8.type)
                ) {
                    remoteViews.setImageViewBitmap(R.id.iv_avatar, bitmap)
                }
                remoteViews.setTextViewText(R.id.tv_title, tip)
                val remoteExpandViews =
                    RemoteViews("com.quadevik.mitevel", expandLayoutId)
                if ((message.messageType == PushMessageType.DEFAULT.type
                            || message.messageType == PushMessageType.TYPE2.type
                            || message.messageType == PushMessageType.TYPE5.type
                            || message.messageType == PushMessageType.TYPE6.type
                            || message.messageType == PushMessageType.TYPE7.type
                            || message.messageType == PushMessageType.TYPE8.type)
                ) {
                    remoteExpandViews.setImageViewBitmap(R.id.iv_avatar, bitmap)
                }
                remoteExpandViews.setTextViewText(R.id.tv_title, tip)
                builder.setCustomContentView(remoteViews)
                // The heads-up view reuses the collapsed layout.
                builder.setCustomHeadsUpContentView(remoteViews)
                // The expanded layout is attached only from Android 12.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setCustomBigContentView(remoteExpandViews)
                }
                // setContent is the older single-view form and sets the same collapsed layout
                // alongside the custom content view.
                builder.setContent(remoteViews)
            } else {
                // The fallback large icon comes from ic_img_default. A BitmapDrawable yields its
                // bitmap directly; any other drawable is drawn into a new bitmap.
                if (bitmap == null) {
                    val bitmapDrawable =
                        ContextCompat.getDrawable(ContextUtils.getAppContext(), R.mipmap.ic_img_default)!!
                    var b: Bitmap? = null
                    if (bitmapDrawable is BitmapDrawable) {
                        b = bitmapDrawable.bitmap
                    } else {
                        // Drawables without an intrinsic size report -1, so each side is raised to
                        // at least 1 pixel before allocation.
                        val w = if (bitmapDrawable.intrinsicWidth < 1) 1 else bitmapDrawable.intrinsicWidth
                        val h = if (bitmapDrawable.intrinsicHeight < 1) 1 else bitmapDrawable.intrinsicHeight
                        try {
                            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(b)
                            bitmapDrawable.setBounds(0, 0, canvas.width, canvas.height)
                            bitmapDrawable.draw(canvas)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            // If allocation or drawing fails, the notification is posted without a
                            // large icon.
                            b = null
                        }
                    }
                    builder.setLargeIcon(b)
                } else {
                    builder.setLargeIcon(bitmap)
                }
            }

            val notificationManagerCompat = NotificationManagerCompat.from(ContextUtils.getAppContext())
            // Posting under an id already in use replaces that notification instead of adding a
            // new one.
            notificationManagerCompat.notify(notificationId, builder.build())
            // Checked after posting, against this notification's own id.
            var isShown: Boolean? = null
            // Below Android 6.0, active notifications cannot be read, so isShown stays null and
            // the event reports "unknown".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val notificationManager =
                    ContextUtils.getSystemServiceOrNull(Context.NOTIFICATION_SERVICE) as NotificationManager?
                isShown = notificationManager?.activeNotifications?.any { it.id == notificationId } == true
            }

            // The summary is posted after the child, with pushType as both its id and its group
            // key, so all messages of one type share one summary, which each new message replaces.
            if (message.isGroup) {
                showGroupNotification(
                    pushType, message.messageChannel,
                    tip, content
                )
            }
            val event = MessageState(CommonEventValue.Feedback.PUSH_DISPLAY)
            event.messageType.set(message.messageType.toString())
            event.pushId.set(message.pushId.toString())
            event.pushRecId.set(message.pushRecId.toString())
            event.pushFrom.set(message.pushFrom.toString())
            val enabledFlag = event.notificationEnabled
            val context = ContextUtils.getAppContext()
            val channelId = message.messageChannel
            // Notifications count as enabled only if the app allows them and the channel is not turned off
            val notificationEnabled = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val notificationChannel = systemService.getNotificationChannel(channelId)
                    // A channel that does not exist yet counts as enabled; only a channel the user
                    // has blocked (importance NONE) makes this false.
                    !(notificationChannel != null && notificationChannel.importance == NotificationManager.IMPORTANCE_NONE)
                } else {
                    true
                }
            } else {
                false
            }
            enabledFlag.set(notificationEnabled)
            event.result.set(
                when (isShown) {
                    true -> "success"
                    false -> "failure"
                    null -> "unknown"
                }
            )
            event.reportEvent()
            Log.i(
                "tag_push",
                "show notification success: $pushType, $tip, $content"
            )
        } catch (t: Throwable) {
            // Any Throwable raised above ends here, so the caller never sees an exception; the
            // PUSH_ERROR event stores the throwable's message as its result.
            Log.e("tag_push", "show notification error:$t")
            val event = MessageState(CommonEventValue.Feedback.PUSH_ERROR)
            event.messageType.set(message.messageType.toString())
            event.pushId.set(message.pushId.toString())
            event.pushFrom.set(message.pushFrom)
            event.pushRecId.set(message.pushRecId)
            event.resourceId.set(message.resourceID)
            event.result.set(t.message)
            event.reportEvent()
        }
    }

    /**
     * Posts an InboxStyle summary for the group whose key is the string form of notificationId.
     * Posting again with the same id replaces the previous summary rather than adding another.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun showGroupNotification(
        notificationId: Int,
        channel: String,
        tip: String,
        content: String
    ) {
        // 构建推送消息
        val builder =
            NotificationCompat.Builder(ContextUtils.getAppContext(), channel)
        builder.setContentTitle(tip)
        builder.setContentText(content)
        //设置点击后自动取消
        builder.setAutoCancel(true)
        // 设置通知的图标，这个也是必须调用的方法，要不然通知压根不会弹出来
        val iconId = R.mipmap.ic_notification
        builder.setSmallIcon(iconId)
        //创建通知的消息样式
        val notificationStyle = NotificationCompat.InboxStyle()
        //设置标题
        notificationStyle.addLine(tip)
        //设置内容
        notificationStyle.addLine(content)
        // The inbox lines hold only the title and content passed in this call, not those of
        // earlier members of the group.
        builder.setStyle(notificationStyle)
        //设置通知分组的 key
        builder.setGroup(notificationId.toString())
        //设置为分组摘要
        builder.setGroupSummary(true)
        //构建出消息
        val notification: Notification = builder.build()
        //发出通知
        val notificationManagerCompat = NotificationManagerCompat.from(ContextUtils.getAppContext())
        // The id must match the group key set above for one summary to stand for each group.
        notificationManagerCompat.notify(notificationId, notification)
    }
}
