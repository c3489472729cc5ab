/*
 * Passes the binder delivered to a bound-service callback over to a thread that is waiting for it.
 * onServiceConnected puts the binder into a one-slot queue. takeBinder polls that queue for up to
 * 11 seconds, and it may be called only once per connection object. GoogleService creates a new
 * instance for every bind.
 */
package com.fenmero.global.googleservice

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class GpsServiceConnection : ServiceConnection {
    private val timeoutMillis: Long = 11000
    var connected = false
    /**
     * With capacity one, put blocks if a second binder arrives before the first is taken.
     */
    private val binderQueue: LinkedBlockingQueue<IBinder?> = LinkedBlockingQueue<IBinder?>(1)

    @Throws(InterruptedException::class)
    fun takeBinder(): IBinder {
        // A second call throws IllegalStateException, since connected stays true after the first
        // call.
        check(!connected)
        connected = true
        return binderQueue.poll(
            timeoutMillis,
            TimeUnit.MILLISECONDS
        ) ?: throw IllegalStateException("Timed out waiting for service binder")
    }


    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            binderQueue.put(service)
        } catch (e: InterruptedException) {
            Log.e("tag_google_service", "GPSConnection, onServiceConnected, e:$e")
        }
    }


    override fun onServiceDisconnected(name: ComponentName) {

    }
}
