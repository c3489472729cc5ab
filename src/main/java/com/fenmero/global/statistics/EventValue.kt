/*
 * Declares the string form a property value takes when it is sent.
 */
package com.fenmero.global.statistics

/**
 * 任意事件属性值
 */
interface EventValue {
    val value: String
}
