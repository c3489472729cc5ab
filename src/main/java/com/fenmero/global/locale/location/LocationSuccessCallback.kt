/*
 * Turns a successful task result into a callback: a null result, such as no last known location,
 * becomes LocationNullError, and anything else is cast to Location.
 */
package com.fenmero.global.locale.location

import android.location.Location
import com.fenmero.global.constant.LocationNullError
import com.google.android.gms.tasks.OnSuccessListener

class LocationSuccessCallback(private val callback: LocationResultCallback) :
    OnSuccessListener<Any?> {
    override fun onSuccess(location: Any?) {
        if (location == null) {
            callback.onError(LocationNullError())
        } else {
            callback.onLocation(location as Location)
        }
    }
}
