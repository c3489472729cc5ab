package com.fenmero.global.locale.location

import android.location.Location
import com.fenmero.global.constant.LocationNullError
import o7.f_2

class LocationSuccessCallback(private val callback: LocationResultCallback) :
    f_2<Any?> {
    /**
     * A null result means no location is known yet and is reported as an error, not passed on.
     */
    override fun onSuccess(location: Any?) {
        if (location == null) {
            callback.onError(LocationNullError())
        } else {
            callback.onLocation(location as Location)
        }
    }
}
