/*
 * Keeps an ongoing news-bar notification up to date. onStartCommand redraws it; for the refresh
 * action it shows a loading state and asks the news service for fresh news. NotificationHelper
 * builds the notification from newsService.notifyItem: it creates the channel, points the refresh
 * button back at this service and the tap at SchemeFilterActivity, and loads the news image into
 * both layouts. Every update is posted under the same notificationId, so it replaces the bar
 * instead of adding another notification. start enqueues the foreground worker only while the
 * news-bar setting is on.
 */
package com.quadevik.mitevel.base.notification

import adconfig.RemoteConfigImpl
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.appcompat.app.e0_2
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.stat.ForegroundServiceEvent
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.push.data.ResourceType
import com.quadevik.mitevel.base.router.NotificationType
import com.quadevik.mitevel.base.router.SchemeFilterActivity
import com.quadevik.mitevel.news.export.NewsService
import com.quadevik.mitevel.news.export.data.NewsNotifyItem
import com.bumptech.glide.request.target.NotificationTarget as NotificationImageTarget
import compat.NotificationBuilder
import router.RouterHelper

class NewsBarService : Service() {
    /**
     * The service is only started, never bound, so binding yields no binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A sticky restart can deliver a null intent, and then nothing is redrawn.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            when (intent.action) {
                "com.quadevik.mitevel.KeepForeground.action.RefreshNews" -> {
                    // The spinner is drawn before the news refresh is requested, so the bar shows
                    // loading while that request runs.
                    NotificationHelper.refresh(true)
                    newsService.tryRefreshNewsBarNews()
                }

                else -> {
                    // Any other action, including a missing one, redraws the bar with the refresh
                    // button showing.
                    NotificationHelper.refresh(false)
                }
            }
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    object NotificationHelper {
        /**
         * Any Throwable from building or posting is logged and reported as an ERROR
         * ForegroundServiceEvent carrying its message; it is never rethrown, so callers always
         * return normally.
         */
        fun refresh(loading: Boolean) {
            try {
                // With alert passed as false, buildNotification always takes the
                // setOnlyAlertOnce(true) branch, so these redraws do not re-alert.
                val notification = buildNotification(
                    loading,
                    false,
                    newsService.notifyItem
                )
                val notificationManager =
                    ContextUtils.getAppContext().getSystemService(NotificationManager::class.java)
                // If the NotificationManager lookup returns null, the notify step is skipped
                // without any report.
                notificationManager?.notify(notificationId, notification)
            } catch (e: Throwable) {
                Log.e("NewsBarService", "refresh notification error:${e.message}")
                ForegroundServiceEvent().apply {
                    stateKey.set(ForegroundServiceEvent.Action.ERROR)
                    reasonKey.set(e.message)
                }.reportAll()
            }
        }

        /**
         * loading swaps the refresh button for a spinner. alert together with the item's isSilent
         * decides whether updates alert again. The returned notification shows text only; the
         * image arrives later through Glide.
         */
        fun buildNotification(
            loading: Boolean,
            alert: Boolean,
            newsNotifyResult: NewsNotifyItem
        ): Notification {
            // Channels exist only from Android O. Both branches register the same channel id and
            // differ only in importance, which the remote disableNewsBarHighLevel flag chooses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = ContextUtils.getResString(R.string.common_news_bar)
                if (RemoteConfigImpl.disableNewsBarHighLevel) {
                    val foregroundChannel = NotificationChannel(
                        "notification.news.bar.v1",
                        channelName,
                        NotificationManager.IMPORTANCE_LOW
                    ).apply {
                        description = channelName
                    }
                    ContextUtils.getAppContext().getSystemService(NotificationManager::class.java)
                        ?.createNotificationChannel(foregroundChannel)
                } else {
                    val foregroundChannel = NotificationChannel(
                        "notification.news.bar.v1",
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        description = channelName
                    }
                    ContextUtils.getAppContext().getSystemService(NotificationManager::class.java)
                        ?.createNotificationChannel(foregroundChannel)
                }
            }

            // contentView is the collapsed layout that holds the refresh button and spinner;
            // bigView is the expanded layout and gets only the title and image.
            val contentView = RemoteViews(
                ContextUtils.getAppContext().packageName,
                R.layout.layout_notification_foreground
            )
            val bigView = RemoteViews(
                ContextUtils.getAppContext().packageName,
                R.layout.layout_notification_foreground_expand
            )
            contentView.apply {
                setTextViewText(R.id.news_tv, newsNotifyResult.title)

                // The refresh button fires a service intent with the RefreshNews action, which
                // onStartCommand turns into a loading redraw plus a news refresh.
                setOnClickPendingIntent(
                    R.id.refresh_iv,
                    PendingIntent.getService(
                        ContextUtils.getAppContext(),
                        0,
                        Intent(
                            ContextUtils.getAppContext(),
                            NewsBarService::class.java
                        ).apply {
                            `package` = ContextUtils.getAppContext().packageName
                            action = "com.quadevik.mitevel.KeepForeground.action.RefreshNews"
                        },
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                )
            }
            bigView.apply {
                setTextViewText(R.id.news_tv, newsNotifyResult.title)
            }
            // The visibility swap touches only contentView, because bigView has no refresh
            // controls set here.
            if (loading) {
                contentView.setViewVisibility(R.id.refresh_iv, View.GONE)
                contentView.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            } else {
                contentView.setViewVisibility(R.id.refresh_iv, View.VISIBLE)
                contentView.setViewVisibility(R.id.progress_bar, View.GONE)
            }
            // The same contentView serves as the normal, custom and heads-up layout. The
            // notification is ongoing and not auto-cancelled, so tapping it leaves the bar in
            // place.
            val builder = NotificationBuilder(
                ContextUtils.getAppContext(), "notification.news.bar.v1"
            )
                .setSmallIcon(
                    R.mipmap.ic_notification,
                )
                .setColor(e0_2.l(R.color.color_4dc80102))
                .setCustomContentView(contentView)
                .setContent(contentView)
                .setCustomHeadsUpContentView(contentView)
                .setOngoing(true)
                .setAutoCancel(false)
                .setLocalOnly(false)
                .setContentIntent(
                    PendingIntent.getActivity(
                        ContextUtils.getAppContext(),
                        0,
                        Intent(
                            ContextUtils.getAppContext(),
                            SchemeFilterActivity::class.java
                        ).apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(newsNotifyResult.goto)
                            putExtra("notificationType", NotificationType.NewsBar.value)
                            putExtra("messageType", newsNotifyResult.msgType)
                            putExtra("pushId", newsNotifyResult.msgId)
                            putExtra("pushRecId", newsNotifyResult.msgRecId)
                            putExtra("resourceId", newsNotifyResult.newsId)
                            putExtra("resourceType", ResourceType.News.type)
                            putExtra("pushFrom", "newsbar")
                        },
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                )
                .setShowWhen(false)
                .setContentTitle(ContextUtils.getResString(R.string.app_name))

            // The expanded custom view is attached only on Android 12 and later; older versions
            // show contentView alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomBigContentView(bigView)
            }

            // Example: isSound true and isVibrate false gives defaults = DEFAULT_SOUND (1) and a
            // {0} vibration pattern. If both are false, defaults stays 0, setDefaults is skipped,
            // and sound is nulled.
            var defaults = 0
            if (newsNotifyResult.isSound) {
                defaults = defaults or Notification.DEFAULT_SOUND
            } else {
                builder.setSound(null)
            }
            if (newsNotifyResult.isVibrate) {
                defaults = defaults or Notification.DEFAULT_VIBRATE
            } else {
                builder.setVibrate(longArrayOf(0))
            }
            if (defaults > 0) {
                builder.setDefaults(defaults)
            }
            // Only alert=true on a non-silent item lets every update alert again. For example,
            // alert=true with isSilent=true still ends up alerting only once.
            if (alert && !newsNotifyResult.isSilent) {
            } else {
                builder.setOnlyAlertOnce(true)
            }
            // The notification is built before any image loads. Each Glide NotificationTarget
            // later sets the bitmap on news_iv in its RemoteViews and re-notifies under
            // notificationId.
            val notification = builder.build()
            // Failures while setting up image loading are swallowed, so the text-only notification
            // is still returned.
            try {
                val loainfo1 = ContextUtils.getAppContext()
                NotificationImageTarget(
                    loainfo1,
                    R.id.news_iv,
                    contentView,
                    notification,
                    notificationId
                ).let {
                    val loainfo2 =
                        ContextUtils.getAppContext()
                    NotificationImageTarget(
                        loainfo2,
                        R.id.news_iv,
                        bigView,
                        notification,
                        notificationId
                    ).let { big ->
                        ImageLoader.preload(
                            newsNotifyResult.img,
                            it,
                            R.mipmap.ic_notification_placeholder,
                        )
                        // The expanded view gets its own target with the same image URL and
                        // placeholder, so both layouts fill in on their own.
                        ImageLoader.preload(
                            newsNotifyResult.img,
                            big, R.mipmap.ic_notification_placeholder,
                        )
                    }
                }
            } catch (e: Throwable) {
                e.toString()
            }
            return notification
        }

        /**
         * This is a one-shot delay in milliseconds on the main looper. For example, a refreshDelay
         * of 60000 gives one non-loading redraw after a minute, and that redraw does not schedule
         * another.
         */
        fun scheduleRefresh() {
            val time = RemoteConfigImpl.notificationConfig2.refreshDelay
            Handler(Looper.getMainLooper()).postDelayed(
                { refresh(false) },
                time.toLong()
            )
        }
    }

    companion object {

        /**
         * Resolved once when the companion initializes; if navigation returns null, the !! throws
         * during that initialization.
         */
        val newsService = RouterHelper.getInstance().navigation(NewsService::class.java)!!

        /**
         * refresh and both image targets share this fixed id, which is what makes each update
         * replace the existing bar.
         */
        val notificationId = 1621595139

        /**
         * Starts the news bar unless the user switched it off in the notification settings: its
         * foreground worker shows the bar and keeps refreshing it; the bar's refresh button then
         * reaches this service.
         */
        fun start() {
            if (NotificationSettings().switchNewsBar) NewsBarForegroundWorker.NewsBarWorkStarter.enqueue()
        }
    }
}
