/*
 * Fixes an event's name to the constructor argument, and subclasses can no longer override it.
 */
package com.fenmero.global.statistics

/**
 * 具有固定事件名称的统计事件基类
 */
abstract class NamedStatEvent(private val eventName2: String) : BaseStatEvent(eventName2) {
    final override val eventName: String
        get() = eventName2
}
