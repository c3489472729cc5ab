package com.fenmero.global.locale.location

import com.fenmero.global.constant.LocationFailedError
import o7.e_2

class LocationFailureCallback(private val callback: LocationResultCallback) :
    e_2 {
    /**
     * Wraps the task exception so callers receive only LocationError values.
     */
    override fun c(e: Exception) {
        callback.onError(LocationFailedError(e))
    }
}
