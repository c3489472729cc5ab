/*
 * Defines the open "tab_main" statistics event, whose action is one of four main-tab values, each
 * pairing the value sent with a description.
 */
package com.quadevik.mitevel.main.stat

import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent

open class MainTabStatEvent(action: Action) : NamedStatEvent("tab_main"){

    override val action: EventValue = action

    enum class Action(override val value: String, val desc: String): EventValue {
        TAB_HOME("tab_home", "主帧-首页"),
        TAB_VIDEO("tab_video", "主帧-视频"),
        TAB_BENEFITS("tab_benefits", "主帧-福利中心"),
        /**
         * Sends "tab_me", not "tab_my".
         */
        TAB_MY("tab_me", "主帧-我的")
    }
}
