/*
 * Defines the "http" stat event, built with one of its own Action values. It has setters for the
 * uri, code, error, duration and type properties. Its reportAll is overridden to go straight to
 * reportEvent.
 */
package com.fenmero.global.stat

import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent

open class HttpReportStatEvent(
    action: Action,
) : NamedStatEvent("http") {
    /**
     * Not final, so a subclass of this open class may replace the action set by the constructor.
     */
    override val action: EventValue = action

    val uriKey = PropertySetter("uri")
    val codeKey = PropertySetter("code")
    val errorKey = PropertySetter("error")
    /** How long the request took, in milliseconds. */
    val durationKey = PropertySetter("duration")
    /** Which of several requests to the same path this was. */
    val typeKey = PropertySetter("type")

    /**
     * Sends this event through reportEvent and nothing else.
     */
    override fun reportAll() {
        reportEvent()
    }

    /**
     * The constructor accepts only this enum, so these six values are the actions an http event
     * can start with.
     */
    enum class Action(override val value: String, val desc: String) : EventValue {
        CONNECT_ERROR_UNKNOWN_HOST("connect_error_unknown_host", "unknow_host错误"),
        CONNECT_ERROR_SSL("connect_error_ssl", "ssl错误"),
        CONNECT_ERROR("connect_error", "连接错误"),
        API_CODE_ERROR("api_code_error", "api层错误"),
        CONNECT_SUCCESS("connect_success", "连接成功"),
        CONNECT_DEBUG("connect_debug", "连接调试")
    }
}
