/*
 * Handles the result of a location permission request. When the permission is granted, it starts a
 * one-shot high-accuracy request. It registers a SingleUpdateCallback with the manager and posts a
 * 15-second timeout on the main handler. It then asks the client for updates every 5 seconds,
 * delivered to the manager on the main looper. The first update or error reaches
 * SingleUpdateCallback, which cancels the timeout and stops updates. A denied or failed permission
 * request reports PermissionNoGrantError.
 */
package com.fenmero.global.locale.location

import android.os.Looper
import callback.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.fenmero.framework.frame.utils.mainHandler
import com.fenmero.global.constant.PermissionNoGrantError
import kotlin.jvm.internal.Ref
import tasks.TimeoutRunnable

class LocationPermissionHandler(
    private val manager: LocationManager,
    private val callback: LocationResultCallback,
) : ResultCallback {
    override fun onResult(permissions: ArrayList<*>, allGranted: Boolean) {
        if (allGranted) {
            // This mutable holder lets SingleUpdateCallback, which is built before the timeout
            // exists, cancel the timeout later.
            val timeoutTask = Ref.ObjectRef<Runnable?>()
            val singleUpdate = SingleUpdateCallback(timeoutTask, manager, callback)
            manager.listeners.register(singleUpdate)
            // Timeout task, cancelled once an update or an error arrives.
            timeoutTask.element = TimeoutRunnable(manager, 1, singleUpdate, callback)
            mainHandler.postDelayed(timeoutTask.element!!, 15 * 1000L)
            val locationRequest = LocationRequest.create()
            locationRequest.interval = 5 * 1000L
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Without a client, no updates are requested, so the registered listener waits on the
            // posted timeout.
            if (manager.client != null) {
                val locationClient = manager.client!!
                // Registers the manager for location updates delivered on the main looper.
                var mainLooper: Looper? = Looper.getMainLooper()
                if (mainLooper == null) {
                    mainLooper = Looper.myLooper()
                    if (mainLooper == null) {
                        throw IllegalStateException()
                    }
                }
                // Updates reach the manager, which hands them to the registered listeners.
                locationClient.requestLocationUpdates(locationRequest, manager, mainLooper)
            }
        } else {
            callback.onError(PermissionNoGrantError())
        }
    }

    override fun onFailure(permissions: ArrayList<*>) {
        callback.onError(PermissionNoGrantError())
    }
}
