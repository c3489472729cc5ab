/*
 * Turns a Play services task failure into an error on the location callback, wrapping the
 * exception in LocationFailedError.
 */
package com.fenmero.global.locale.location

import com.fenmero.global.constant.LocationFailedError
import com.google.android.gms.tasks.OnFailureListener

class LocationFailureCallback(private val callback: LocationResultCallback) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        callback.onError(LocationFailedError(e))
    }
}
