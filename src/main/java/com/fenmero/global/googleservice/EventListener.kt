/*
 * Declares a callback receiving one event split into seven fields.
 */
package com.fenmero.global.googleservice

interface EventListener {
    fun onEvent(timestamp: Long, origin: String, name: String, category: String, label: String, count: Long, data: String)
}
