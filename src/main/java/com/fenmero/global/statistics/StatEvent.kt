package com.fenmero.global.statistics

/**
 * A named event sent with report() (or send()) to the platforms in reportTypes. Subclasses may
 * override report() to sample or filter before sending.
 */
abstract class StatEvent(eventName: String) : NamedStatEvent(eventName)
