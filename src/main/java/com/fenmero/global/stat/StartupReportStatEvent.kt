/*
 * Defines the "startup" stat event. The caller chooses its action, and it has setters for the uri,
 * state and elapsed_time properties. Its reportAll only calls reportEvent.
 */
package com.fenmero.global.stat

import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent

class StartupReportStatEvent(action: EventValue) :
    NamedStatEvent("startup") {

    /**
     * Typed as any EventValue, so the nested Action enum is not the only accepted source.
     */
    override val action: EventValue = action

    val uriKey = PropertySetter("uri")
    val stateKey = PropertySetter("state")
    val elapsedTimeKey = PropertySetter("elapsed_time")

    override fun reportAll() {
        reportEvent()
    }

    enum class Action(override val value: String, val desc: String) :
        EventValue {
        ERROR("error", "api层错误"),
        SUCCESS("success", "连接成功")
    }
}
