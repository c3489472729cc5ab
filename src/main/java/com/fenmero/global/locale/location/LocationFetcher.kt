package com.fenmero.global.locale.location

import android.Manifest
import android.location.Location
import com.facebook.login.n_2
import com.fenmero.framework.frame.network.data.CurrentActivityNullError
import com.fenmero.global.constant.LocationNoInitError
import com.fenmero.global.constant.PermissionNoGrantError
import errors.LocationError
import o7.i_2
import r2.v_2
import app.apiclient.o_2
import za.h_2
import za.x_2

/**
 * Tries the last known location when the first attempt reports an error; a success passes straight
 * through.
 */
class LocationFetcher(
    private val manager: LocationManager,
    private val callback: LocationResultCallback,
) : LocationResultCallback {
    override fun onLocation(location: Location) {
        callback.onLocation(location)
    }

    override fun onError(error: LocationError) {
        // Any error in this fallback reports the first error, so the caller sees the original
        // cause rather than the fallback's.
        val nextCallback = object : LocationResultCallback {
            override fun onLocation(location: Location) {
                callback.onLocation(location)
            }

            override fun onError(e: LocationError) {
                callback.onError(error)
            }
        }

        // Activity and client are checked before the permission check, which needs the activity.
        if (manager.activity == null) {
            nextCallback.onError(CurrentActivityNullError())
            return
        }
        if (manager.client == null) {
            nextCallback.onError(LocationNoInitError())
            return
        }

        // Continues only when both coarse and fine location permissions pass the check.
        if (!h_2.a(
                manager.activity!!, x_2.b(
                    *arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            )
        ) {
            nextCallback.onError(PermissionNoGrantError())
            return
        }
        val locationClient = manager.client!!
        // Reads the client's last known location.
        val builder = o_2.a_2<Any, Location>()
        builder.a = v_2(locationClient)
        builder.d = 2414
        val locationTask = locationClient.d(0, builder.a())
        val executor = i_2.a
        // Success, failure and the remaining listener all go to nextCallback, so a fallback error
        // still surfaces as the original one.
        locationTask.e(executor, LocationSuccessCallback(nextCallback))
        locationTask.d(executor, LocationFailureCallback(nextCallback))
        locationTask.a(executor, n_2(nextCallback, 4))
    }
}
