/*
 * Defines the "api" stat event. The caller picks its action, usually from the nested Action enum.
 * It has setters for the uri, state and elapsed_time properties.
 */
package com.fenmero.global.stat

import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent

open class ApiReportStatBaseEvent(action: EventValue) :
    NamedStatEvent("api") {
    /**
     * Final, so subclasses of this open class cannot replace the action given at construction.
     */
    final override val action: EventValue = action

    val uriKey = PropertySetter("uri")
    val stateKey = PropertySetter("state")
    val elapsedTimeKey = PropertySetter("elapsed_time")

    enum class Action(override val value: String, val desc: String) : EventValue {
        CHECK("check", "连接检查"),
        ERROR("error", "api层错误"),
        SUCCESS("success", "连接成功")
    }
}
