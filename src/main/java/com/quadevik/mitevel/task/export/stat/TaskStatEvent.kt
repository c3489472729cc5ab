/*
 * Builds a "task" statistics event whose action is fixed at construction and which exposes three
 * PropertySetter keys: btn, from and state. The Btn and From enums supply the values for these
 * keys, and each value keeps a Chinese description beside it.
 */
package com.quadevik.mitevel.task.export.stat

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.StatEvent

class TaskStatEvent(action: CommonEventValue.Action) : StatEvent("task") {
    override val action: EventValue = action
    val btnKey = PropertySetter("btn")
    val fromKey = PropertySetter("from")
    val stateKey = PropertySetter("state")

    /**
     * The reported text is value, not the constant name. For example, SHARE_NEWS reports
     * "news_share" and FEATURED_NEWS reports "news_choice".
     */
    enum class Btn(override val value: String, val desc: String) : EventValue {
        NEWS_READING("news_reading", "任务-新闻阅读"),
        AD_REWARD("ad_reward", "任务-激励广告"),
        DAILY_TIP("daily_tip", "任务-新用户的登录"),
        CHECK_IN("check_in", "任务-签到-立刻签到"),
        SIGN_UP("sign_up", "任务-新手任务-注册"),
        WITHDRAWAL("withdrawal", "任务-新手任务-提现"),
        READ_CLICK("read_click", "任务-每日任务-阅读"),
        INVITE("invite", "任务-每日任务-邀请好友"),
        WATCH_AD("watch_ad", "任务-每日任务-观看广告"),
        SHARE_NEWS("news_share", "任务-分享新闻"),
        FEATURED_NEWS("news_choice", "任务-精选新闻")
    }

    /**
     * WATCH_AD and CHECK_IN use the same value strings as their Btn counterparts, so btn and from
     * can carry identical text.
     */
    enum class From(override val value: String, val desc: String) : EventValue {
        WATCH_AD("watch_ad", "任务-每日任务-观看广告"),
        CHECK_IN("check_in", "任务-签到-立刻签到"),
        NEWS_DETAIL("news_detail", "任务-新闻-详情页按钮")
    }
}
