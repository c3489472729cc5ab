/*
 * Defines the "track" stat event. Its action must be NEWSBAR or NEWS_PUSH from its own enum, and
 * it carries uri and state properties.
 */
package com.fenmero.global.stat

import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent

open class TrackReportStatEvent(
    action: Action
) : NamedStatEvent("track") {
    override val action: EventValue = action

    val uriKey = PropertySetter("uri")
    val stateKey = PropertySetter("state")

    enum class Action(override val value: String, val desc: String) : EventValue {
        NEWSBAR("newsbar", "newsbar"),
        NEWS_PUSH("news_push", "news_push")
    }
}
