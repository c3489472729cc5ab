/*
 * Names the check, error and success actions of API stat events and lets a remote flag switch
 * their reporting off.
 */
package com.quadevik.mitevel.base.stats

import adconfig.RemoteConfigImpl
import com.fenmero.global.stat.ApiReportStatBaseEvent
import com.fenmero.global.statistics.EventValue

open class ApiReportStatEvent(action: EventValue) :
    ApiReportStatBaseEvent(action) {

    enum class Action(override val value: String, val desc: String) : EventValue {
        CHECK("check", "连接检查"),
        ERROR("error", "api层错误"),
        SUCCESS("success", "连接成功"),
    }

    override fun reportAll() {
        // When the flag is set, this returns before flushEvents.
        if (RemoteConfigImpl.reportApiEventDisable) return
        flushEvents()
    }
}
