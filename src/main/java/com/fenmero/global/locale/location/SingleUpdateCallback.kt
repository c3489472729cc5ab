/*
 * Wraps a callback so that only the first location or error from the manager's listeners is
 * forwarded. Either path first cancels the pending timeout, unregisters itself from the manager
 * and stops the client's updates, and only then passes the result on.
 */
package com.fenmero.global.locale.location

import android.location.Location
import com.fenmero.framework.frame.utils.mainHandler
import errors.LocationError
import kotlin.jvm.internal.Ref

class SingleUpdateCallback(
    private val timeoutTask: Ref.ObjectRef<Runnable?>,
    private val manager: LocationManager,
    private val callback: LocationResultCallback
) : LocationResultCallback {
    override fun onLocation(location: Location) {
        timeoutTask.element?.let {
            mainHandler.removeCallbacks(it)
        }
        manager.listeners.unregister(this)
        LocationManager.removeLocationUpdates(manager)
        callback.onLocation(location)
    }

    override fun onError(error: LocationError) {
        timeoutTask.element?.let {
            mainHandler.removeCallbacks(it)
        }
        manager.listeners.unregister(this)
        LocationManager.removeLocationUpdates(manager)
        callback.onError(error)
    }
}
