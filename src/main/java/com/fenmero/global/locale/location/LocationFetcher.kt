/*
 * Forwards location results to a callback and, when an error arrives, falls back to the fused
 * client's last known location. A location passes straight through. On an error, it checks that
 * the manager has an activity and a client and that both coarse and fine permissions are granted,
 * then reads lastLocation with listeners running on the main thread. A missing activity, client or
 * permission ends the fallback at once.
 */
package com.fenmero.global.locale.location

import android.Manifest
import android.location.Location
import com.fenmero.framework.frame.network.data.CurrentActivityNullError
import com.fenmero.global.constant.LocationNoInitError
import com.fenmero.global.constant.PermissionNoGrantError
import errors.LocationError
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import com.fenmero.global.constant.LocationFailedError
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.CancellationException

class LocationFetcher(
    private val manager: LocationManager,
    private val callback: LocationResultCallback,
) : LocationResultCallback {
    override fun onLocation(location: Location) {
        callback.onLocation(location)
    }

    override fun onError(error: LocationError) {
        // This wrapper passes fallback locations through but replaces any fallback error with the
        // error that started the fallback, so the caller only ever sees the first error.
        val nextCallback = object : LocationResultCallback {
            override fun onLocation(location: Location) {
                callback.onLocation(location)
            }

            override fun onError(e: LocationError) {
                callback.onError(error)
            }
        }

        if (manager.activity == null) {
            nextCallback.onError(CurrentActivityNullError())
            return
        }
        if (manager.client == null) {
            nextCallback.onError(LocationNoInitError())
            return
        }

        // Both permissions must be granted. activity cannot be null here because of the check
        // above.
        if (!listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).all { ContextCompat.checkSelfPermission(manager.activity!!, it) == PackageManager.PERMISSION_GRANTED }
        ) {
            nextCallback.onError(PermissionNoGrantError())
            return
        }
        val locationClient = manager.client!!
        // Reads the client's last known location.
        val locationTask = locationClient.lastLocation
        val executor = TaskExecutors.MAIN_THREAD
        // A null last location becomes LocationNullError, and failure or cancellation end the same
        // way, each reported as the original error.
        locationTask.addOnSuccessListener(executor, LocationSuccessCallback(nextCallback))
        locationTask.addOnFailureListener(executor, LocationFailureCallback(nextCallback))
        locationTask.addOnCanceledListener(executor) {
            nextCallback.onError(LocationFailedError(CancellationException("last location request cancelled")))
        }
    }
}
