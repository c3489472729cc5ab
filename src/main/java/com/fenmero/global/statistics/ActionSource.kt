/*
 * Declares the action value that every stat event writes under its action key.
 */
package com.fenmero.global.statistics

interface ActionSource {
    val action: EventValue
}
