package com.quadevik.mitevel.webview.stat

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.EventValue

/**
 * Events of the web pages: a load error (uri, error code, description) or an event the page
 * reports through the bridge (its name and params).
 */
class WebViewStatEvent(override val action: Action) : BaseStatEvent("web_view") {

    enum class Action(override val value: String) : EventValue {
        ERROR("error"),
        REPORT("report")
    }

    val uriAttr = PropertySetter("uri")

    val errorCodeAttr = PropertySetter("error_code")

    val descriptionAttr = PropertySetter("description")

    val eventNameAttr = PropertySetter("event_name")

    val params = PropertySetter("params")
}
