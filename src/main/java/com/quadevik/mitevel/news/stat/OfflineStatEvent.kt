/*
 * Defines the offline event with its wifi switch and download actions, plus category, num, from
 * and state property keys.
 */
package com.quadevik.mitevel.news.stat

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.StatEvent

/**
 * Has no report override here, so no sampling threshold is applied to this event.
 */
class OfflineStatEvent(override val action: Action) : StatEvent("offline") {

    enum class Action(override val value: String, val desc: String) : EventValue {
        // wifi 开关
        SWITCH("switch", "wifi开关"),

        // download按钮
        DOWNLOAD("download", "download按钮"),
    }

    val categoryKey = PropertySetter("category")
    val numKey = PropertySetter("num")
    val fromKey = PropertySetter("from")
    val stateKey = PropertySetter("state")

}
