/*
 * Builds "me_page" statistics events with a caller-supplied action and a "btn" property, and sends
 * each one through the sampled check in report, which rereads its rate from remote configuration
 * on every call.
 */
package com.quadevik.mitevel.user.stat

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.StatEvent
import com.fenmero.global.statistics.EventValue as StatValue
import kotlin.random.Random
import kotlin.random.nextInt
import adconfig.RemoteConfigImpl

class MePageStatEvent(action: CommonEventValue.Action) : StatEvent("me_page") {

    override val action: StatValue = action

    val btnEvent = PropertySetter("btn")

    // Sampled reporting: sends only when a random draw in 0..999 does not exceed the configured rate.
    override fun report() {
        // A configured value of zero or below falls back to 10000, which exceeds every possible
        // draw, so every event is sent; a rate of 100 lets draws 0 through 100 pass, about 10.1
        // percent.
        val rate = if (RemoteConfigImpl.reportEventSample2 > 0) {
            RemoteConfigImpl.reportEventSample2
        } else {
            10000
        }

        val number = Random.nextInt(0..999)
        if (number > rate) {
            return
        }
        send()
    }

    /**
     * value is the string each entry carries as a StatValue; desc is not read in this file.
     */
    enum class Btn(override val value: String, val desc: String) : StatValue {
        BALANCE("balance", "用户余额"),
        MY_WITHDRAW("my_withdraw", "提现记录"),
        INVITE_FRIEND("invite_friend", "邀请好友"),
        TASK("task", "任务"),
        OFFLINE_READ("offline_read", "离线阅读"),
        FEEDBACK("feedback", "反馈"),
        ABOUT("about", "关于"),
        REG_DIALOG_OK("reg_dialog_btn_ok", "注册奖励引导弹窗确认"),
        LOGOUT("logout", "登出"),
        DOWNLOAD("download", "下载"),
        FAVORITES("favorites", "收藏"),
        WALLET("wallet", "钱包"),
        INCOME("income", "收益"),
        SETTINGS("settings", "设置"),
        MESSAGE("message", "消息")
    }
}
