/*
 * Defines the "choose_region" statistics event: its action is one of two enum values, and it also
 * holds a "content" property setter.
 */
package com.quadevik.mitevel.main.stat

import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent

class ChooseRegionStatEvent(action: Action) : NamedStatEvent("choose_region") {

    override val action: EventValue = action

    enum class Action(override val value: String,  val desc: String) : EventValue {
        HOME("home", "选择地区首页"),
        CLICK("click", "地区选择点击")
    }

    val contentKey = PropertySetter("content")
}
