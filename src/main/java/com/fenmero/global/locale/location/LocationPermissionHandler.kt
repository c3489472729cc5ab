package com.fenmero.global.locale.location

import android.os.Looper
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.location.zzbf
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.fenmero.framework.frame.utils.mainHandler
import com.fenmero.global.constant.PermissionNoGrantError
import kotlin.jvm.internal.Ref
import app.apiclient.h_2
import app.apiclient.l0_2
import app.apiclient.l_2
import app.apiclient.m0_2
import app.apiclient.o0_2
import app.apiclient.p0_2
import app.apiclient.x0_2
import tasks.TimeoutRunnable
import za.f_2

class LocationPermissionHandler(
    private val manager: LocationManager,
    private val callback: LocationResultCallback,
) : f_2 {
    /**
     * On a grant, starts a single high-accuracy update limited by a timeout; a denial reports
     * PermissionNoGrantError.
     */
    override fun a(permissions: ArrayList<*>, allGranted: Boolean) {
        if (allGranted) {
            // The timeout is held in a shared ref because the listener has to exist before the
            // runnable that refers to it.
            val timeoutTask = Ref.ObjectRef<Runnable?>()
            val singleUpdate = SingleUpdateCallback(timeoutTask, manager, callback)
            manager.listeners.register(singleUpdate)
            // Timeout task, cancelled once an update or an error arrives.
            timeoutTask.element = TimeoutRunnable(manager, 1, singleUpdate, callback)
            // Fifteen seconds (15 * 1000 ms) before the timeout runs if no update or error has
            // arrived.
            mainHandler.postDelayed(timeoutTask.element!!, 15 * 1000L)
            val locationRequest = LocationRequest.create()
            // Asks for updates every 5 seconds, but the listener stops after the first result.
            locationRequest.interval = 5 * 1000L
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // With no client the listener and timeout stay registered, so the timeout is the only
            // path that reports back.
            if (manager.client != null) {
                val locationClient = manager.client!!
                // Registers the manager for location updates delivered on the main looper.
                var mainLooper: Looper? = Looper.getMainLooper()
                val request: zzbf = zzbf.zzc(null, locationRequest)
                // Falls back to the current thread's looper and fails when neither looper exists,
                // because updates need a looper to be delivered on.
                if (mainLooper == null) {
                    mainLooper = Looper.myLooper()
                    if (mainLooper == null) {
                        throw IllegalStateException()
                    }
                }
                val listenerType = LocationCallback::class.java.simpleName
                val listenerHolder = h_2<LocationCallback>(mainLooper, manager, listenerType)
                val listenerCallback =
                    com.google.android.gms.location.f_2(locationClient, listenerHolder)
                val registerCall =
                    q4.g_2(locationClient, listenerCallback, listenerHolder, request)
                val registration = l_2<Any, LocationCallback>()
                registration.a = registerCall
                registration.b = listenerCallback
                registration.c = listenerHolder
                registration.d = 2436
                val listenerKey = listenerHolder.c
                // Registration and later removal match on this key, so it must exist before
                // registering.
                Preconditions.j(listenerKey, "Key must not be null")
                val holder = registration.c
                val methodKey = registration.d
                val registerMethod = o0_2(registration, holder, methodKey)
                val unregisterMethod = p0_2(registration, listenerKey)
                Preconditions.j(holder.c, "Listener has already been released.")
                val apiManager = locationClient.j
                val completion = o7.h_2<Void>()
                apiManager.h(completion, methodKey, locationClient)
                val registerTask = x0_2(m0_2(registerMethod, unregisterMethod), completion)
                val handler = apiManager.n
                // Registration is sent to the client's handler, so it completes asynchronously
                // after this method returns.
                handler.sendMessage(
                    handler.obtainMessage(8, l0_2(registerTask, apiManager.i.get(), locationClient))
                )
            }
        } else {
            callback.onError(PermissionNoGrantError())
        }
    }

    override fun b(permissions: ArrayList<*>) {
        callback.onError(PermissionNoGrantError())
    }
}
