/*
 * Declares a one-method interface whose onDone takes no arguments.
 */
package com.fenmero.global.googleservice

interface Callback {
    fun onDone()
}
