/*
 * Reuses its single delegate as a different type in each method: as the session-state map for the
 * synchronized session methods, as a d8_2 for a, as an array pool for encode and as a Provider for
 * get. Only the no-argument constructor builds the map, so the session methods need an instance
 * made that way. The session methods all lock on this instance, so the map is read and changed
 * only under that lock. accept builds a LastLocationRequest and a callback around the completion
 * source, then takes one of two service calls depending on the client's d check.
 */
package app.events

import android.util.Log
import app.inject.Provider
import com.facebook.FacebookSdk as SdkConfig
import app.load.Encoder
import app.load.Options
import app.remote.RemoteCall
import app.tasks.TaskCompletionSource
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.u0_2
import com.google.android.gms.measurement.internal.d8_2
import com.google.android.gms.measurement.internal.l3_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * The single [delegate] slot serves every role of this class: the session state map,
 * the measurement callback target, the buffer pool of the encoder and the wrapped provider.
 */
class AppEventStateStore(private val delegate: Any) : Encoder, l3_2, Provider, RemoteCall {

    /**
     * Supplies an empty map so the session methods have state to work on.
     */
    constructor() : this(HashMap<AccessTokenAppIdPair, SessionEventsState>())

    /**
     * The cast runs on every access and returns the delegate itself, not a copy.
     */
    @Suppress("UNCHECKED_CAST")
    private val stateMap: HashMap<AccessTokenAppIdPair, SessionEventsState>
        get() = delegate as HashMap<AccessTokenAppIdPair, SessionEventsState>

    override fun a(name: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<String, List<String>>?) {
        (delegate as d8_2).n(name, status, error, response, headers)
    }

    override fun accept(client: com.google.android.gms.common.api.a_2.e_2, completion: Any) {
        val locationClient = client as com.google.android.gms.internal.location.p_2
        val completionSource = completion as TaskCompletionSource
        val request = LastLocationRequest(Long.MAX_VALUE, 0, false)
        val callback = com.google.android.gms.location.h_2(completionSource)
        if (locationClient.d(u0_2.a)) {
            (locationClient.getService() as com.google.android.gms.internal.location.g_2).s1(request, callback)
        } else {
            androidx.work.impl.model.l_2.G(
                Status.RESULT_SUCCESS,
                (locationClient.getService() as com.google.android.gms.internal.location.g_2).zzd(),
                completionSource
            )
        }
    }

    /**
     * Events for a key whose state cannot be created are skipped and dropped.
     */
    @Synchronized
    fun addPersistedEvents(events: PersistedEvents) {
        for (entry in events.entrySet()) {
            val state = getOrCreateSessionState(entry.key)
            if (state != null) {
                for (event in entry.value) {
                    state.addEvent(event)
                }
            }
        }
    }

    /** Copies the stream into the file through a pooled buffer. */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val arrayPool = delegate as com.bumptech.glide.load.engine.bitmap_recycle.b_2
        // Takes a 65536-byte buffer from the pool; the finally block hands it back on success and
        // on failure alike.
        val buffer: ByteArray = arrayPool.c(65536, ByteArray::class.java)
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside the try means a failed close counts as a failed encode; the close in
            // finally then only covers paths that threw before this line.
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            arrayPool.put(buffer)
        }
        // False whenever opening, reading, writing or closing threw an IOException; the file may
        // then be partly written.
        return success
    }

    @Synchronized
    fun getSessionState(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        return stateMap[accessTokenAppIdPair]
    }

    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        for (sessionEventsState in stateMap.values) {
            count += sessionEventsState.c()
        }

        return count
    }

    @Synchronized
    fun getOrCreateSessionState(pair: AccessTokenAppIdPair): SessionEventsState? {
        // A missing entry is created only when com.facebook.internal.b_2.a_2.a(context) returns a
        // value; otherwise nothing is stored and null is returned.
        var eventsState = stateMap[pair]
        if (eventsState == null) {
            val context = SdkConfig.getApplicationContext()
            val current = com.facebook.internal.b_2.f
            val identifiers = com.facebook.internal.b_2.a_2.a(context)
            if (identifiers != null) {
                eventsState = SessionEventsState(identifiers, AppEventsLogger.a_2.a(context))
            }
        }

        if (eventsState == null) {
            return null
        }

        // An entry that already existed is put back unchanged, so this line stores only the new
        // ones.
        stateMap[pair] = eventsState
        return eventsState
    }

    @Synchronized
    fun getStateKeys(): Set<AccessTokenAppIdPair> {
        // HashMap.keys is a view backed by the map, so later additions show through; the lock
        // covers only this call, not later iteration.
        return stateMap.keys
    }

    /**
     * A null from the wrapped provider is turned into a NullPointerException instead of being
     * returned.
     */
    override fun get(): Any {
        val appUpdate = (delegate as Provider).get() as com.google.android.play.core.appupdate.g_2?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return appUpdate
    }
}
