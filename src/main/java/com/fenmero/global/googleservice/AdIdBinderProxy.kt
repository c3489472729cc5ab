package com.fenmero.global.googleservice

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * Talks to the Play services advertising id service over the binder GpsServiceConnection hands
 * over: call 1 reads the id, call 2 reads whether limited ad tracking is on.
 */
class AdIdBinderProxy(private val binder: IBinder) : IInterface {

    override fun asBinder(): IBinder = binder

    fun id(): String? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            data.writeInterfaceToken(DESCRIPTOR)
            binder.transact(1, data, reply, 0)
            reply.readException()
            reply.readString()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    /**
     * True when the user has not limited ad tracking.
     */
    fun trackingEnabled(): Boolean {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            data.writeInterfaceToken(DESCRIPTOR)
            data.writeInt(1)
            binder.transact(2, data, reply, 0)
            reply.readException()
            reply.readInt() == 0
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    private companion object {
        const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    }
}
