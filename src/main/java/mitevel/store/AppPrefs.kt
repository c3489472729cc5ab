/*
 * Keeps app-wide flags, tokens, timestamps and unread-message counters as MMKV-backed properties
 * of a store with id "mitevel.app". Each property is read and written through a delegate with the
 * default value shown. The companion Timing keeps in-memory timings by tag. startTiming records a
 * start time, and endTiming stores the elapsed milliseconds when that start is valid.
 * averageDuration divides totalTime by totalCount.
 */
package mitevel.store

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner as MMKVStore
import com.fenmero.framework.frame.storage.mmkv.mmkvBool as mmkvBoolean
import com.fenmero.framework.frame.storage.mmkv.mmkvInt
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.storage.mmkv.mmkvString

class AppPrefs : MMKVStore {
    /**
     * ReferrerPrefs overrides id with this same value.
     */
    override val id = "mitevel.app"

    // 是否弹出给好评界面
    var isRatingPop by mmkvBoolean(false)

    // 是否弹出兑换界面
    var isCashOut by mmkvBoolean(false)
    var isStartupConfig by mmkvBoolean(false)
    var fcmToken by mmkvString("")
    var xgToken by mmkvString("")

    // 是否有首次打开存储
    var firstOpen by mmkvBoolean(false)
    var updateProfileReferer by mmkvBoolean(false)
    var updateProfileCommon by mmkvBoolean(false)
    var updateProfileUser by mmkvBoolean(false)

    // app启动时间存储
    var startTime by mmkvLong(0L)

    // 调用上报后进行标记
    var reportedFbAddToCart by mmkvBoolean(false)
    var reportedViewConversion by mmkvBoolean(false)
    var reportedAdConversion by mmkvBoolean(false)

    // app留存时间上报标记
    var reported2Retention by mmkvBoolean(false)
    var reported3Retention by mmkvBoolean(false)
    var updateConfigTimestamp by mmkvLong(0L)
    var applyPermissionPostNotification by mmkvInt(0)
    var lastPermissionPostNotificationTimestamp by mmkvLong(0L)

    //是否展示每日签到的展示标记
    var lastShowDailyTip by mmkvString(null)
    var lastMainShowDailySignInTimestamp by mmkvString("")
    var lastNewsShowDailyTimestamp by mmkvLong(0L)
    var newUserGuide by mmkvBoolean(false)

    // 最新上传的已读消息版本号
    var readMessageVersion by mmkvLong(0L)

    // 未读消息个数
    var unreadMessageCount by mmkvInt(0)

    // 未读消息点赞个数
    var unreadLikeMessageCount by mmkvInt(0)

    // 未读消息回复个数
    var unreadReplyMessageCount by mmkvInt(0)

    // 未读消息系统消息个数
    var unreadSystemMessageCount by mmkvInt(0)
    var refreshNewsCategoryTimestamp by mmkvLong(0L)
    var reportTokenResult by mmkvBoolean(false)
    var bindInviteResult by mmkvBoolean(false)

    // 最新上传的已读消息版本号
    var replyReadMessageVersion by mmkvLong(0L)
    var replyUnreadMessageCount by mmkvInt(0)

    // 最新上传的已读消息版本号
    var likeReadMessageVersion by mmkvLong(0L)
    var likeUnreadMessageCount by mmkvInt(0)

    companion object Timing {
        // linkedMapOf keeps tags in insertion order; both maps live only in memory and are not
        // persisted like the delegated properties.
        private val startTimes = linkedMapOf<String, Long>()
        private val durations = linkedMapOf<String, Long>()

        // Through averageDuration, a totalTime of 900 and a totalCount of 3 give 300; a count of 0
        // yields 0 instead of dividing by zero.
        var totalCount = 0L
        var totalTime = 0L

        var sEnabled = false

        /**
         * 平均耗时
         */
        val averageDuration: Long
            get() = if (totalCount > 0) totalTime / totalCount else 0

        fun startTiming(tag: String) {
            // Calling this again with the same tag overwrites the earlier start.
            startTimes[tag] = System.currentTimeMillis()
        }

        fun endTiming(tag: String) {
            val time = System.currentTimeMillis()
            val start = startTimes[tag]

            // A missing start, a start of 0 or below, or a start later than now (the clock moved
            // back) returns without recording anything; for example, a start of 1000 and a now of
            // 1250 store 250.
            if (start == null || start !in 1L..time) {
                return
            }
            val totalTimeTemp = time - start
            // Any earlier duration for the tag is replaced, and the start stays in startTimes, so
            // a second endTiming measures again from the same start.
            durations[tag] = totalTimeTemp
        }
    }
}
