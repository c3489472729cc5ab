/*
 * Wraps one untyped value whose meaning depends on the constructor used: a listener list, a route
 * set, a settings file, or an object used for a parcel call or for logging. Each method casts
 * items to the type it needs, so an instance supports only the methods that match how it was
 * built, and any other call throws ClassCastException.
 */
package app.settings

import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.measurement.internal.a4_2
import com.google.android.gms.measurement.internal.h3_2
import com.google.firebase.crashlytics.internal.common.CommonUtils
import app.settings.a_2
import app.settings.b_2
import app.settings.f_2
import app.settings.g_2
import app.settings.h_2
import app.settings.l_2
import java.io.File
import java.io.FileInputStream
import java.util.LinkedHashSet
import okhttp3.Route
import org.json.JSONObject
import app.apiclient.m_2

class SettingsCache : m_2 {
    val items: Any?

    constructor(items: Any?) {
        this.items = items
    }

    // 5 selects a set, any other value a list
    constructor(mode: Int) {
        // Only the list form works with the listener methods, and only the set form works with
        // removeRoute.
        items = if (mode != 5) ArrayList<Any?>() else LinkedHashSet<Any?>()
    }

    constructor(source: o9.c_2) {
        // Only the file is named here; nothing is read until readCachedSettings checks whether it
        // exists.
        items = File(source.b, "com.crashlytics.settings.json")
    }

    fun addListener(listener: Any?) {
        val listeners = items as ArrayList<Any?>
        synchronized(listeners) {
            // This check stops a listener being registered twice, so notifyListeners calls each
            // one once.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    @Throws(RemoteException::class)
    override fun b(client: com.google.android.gms.common.api.a_2.e_2, taskSource: Any?) {
        val api = items as g_2
        val gmsClient: com.google.android.gms.common.internal.c_2 = client as h_2
        val completionSource = taskSource as o7.h_2
        val callback = f_2(completionSource)
        val service: a_2 = gmsClient.service as b_2
        val parcel = Parcel.obtain()
        // The interface token goes first, then the callback, then the string, and the parcel is
        // read back in this same order.
        parcel.writeInterfaceToken(service.b)
        l_2.c(parcel, callback)
        parcel.writeString(api.k)
        service.q(2, parcel)
    }

    /**
     * This locks on this instance rather than on the set, so it does not serialize against the
     * listener methods, which lock on the list.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (items as MutableSet<Any?>).remove(route)
    }

    fun notifyListeners(listener: Function1<in Any?, Unit?>) {
        val listeners = ArrayList<Any?>()
        val source = items as ArrayList<*>
        // Copying under the lock and invoking outside it lets a callback add or remove listeners
        // without a ConcurrentModificationException, and no callback runs while the lock is held.
        synchronized(source) { listeners.addAll(source) }
        val iterator: Iterator<*> = listeners.iterator()
        while (iterator.hasNext()) {
            val next1: Any? = iterator.next()
            listener.invoke(next1)
        }
    }

    fun readCachedSettings(): JSONObject? {
        val isLoggable = Log.isLoggable("FirebaseCrashlytics", 3)
        var fis: FileInputStream? = null
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var settingsJson: JSONObject? = null
        try {
            val settingsFile = items as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            } else {
                fis = FileInputStream(settingsFile)
                val value = CommonUtils.j(fis)
                settingsJson = JSONObject(value)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            CommonUtils.b(
                fis,
                "Error while closing settings cache file."
            )
        }

        return settingsJson
    }

    fun removeListener(listener: Any?) {
        val listeners = items as ArrayList<Any?>
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    // Picks the logger for the level and forwards the arguments by their count
    fun log(level: zzs, message: String, args: List<*>, primaryFlag: Boolean, secondaryFlag: Boolean) {
        // For ordinals 1 and 4, primaryFlag wins, then secondaryFlag; for example, ordinal 4 with
        // both flags false gives l. Ordinal 2 and any ordinal above 4 fall to m.
        val ordinal = level.ordinal
        val service = items
        val logger: h3_2
        when (ordinal) {
            0 -> logger = (service as a4_2).zzj().n
            1 -> logger = if (primaryFlag) {
                (service as a4_2).zzj().h
            } else if (!secondaryFlag) {
                (service as a4_2).zzj().i
            } else {
                (service as a4_2).zzj().g
            }
            4 -> logger = if (primaryFlag) {
                (service as a4_2).zzj().k
            } else if (!secondaryFlag) {
                (service as a4_2).zzj().l
            } else {
                (service as a4_2).zzj().j
            }
            3 -> logger = (service as a4_2).zzj().o
            else -> logger = (service as a4_2).zzj().m
        }
        // Only one to three arguments are forwarded; with none or more than three, only the
        // message is logged. The one-argument form passes the argument before the message.
        when (args.size) {
            1 -> logger.a(args[0], message)
            2 -> logger.c(message, args[0], args[1])
            3 -> logger.d(message, args[0], args[1], args[2])
            else -> logger.b(message)
        }
    }
}
