/*
 * Provides a C-style escaper for byte strings and a builder for synthetic coroutine stack frames,
 * alongside stub implementations of several interfaces. The stubs do nothing, return empty or null
 * results, throw UnsupportedOperationException, or forward share requests to a listener or another
 * launcher.
 */
package app.compat

import android.app.Activity
import android.os.SystemClock

import androidx.datastore.preferences.protobuf.i_2
import androidx.work.v_2

import com.bumptech.glide.load.engine.f_2
import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.ads.a0_2
import com.google.android.gms.internal.ads.b72
import com.google.android.gms.internal.ads.r0_2
import com.google.android.gms.internal.ads.w0_2
import com.google.android.gms.internal.measurement.aa_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.zzhm
import com.google.android.gms.measurement.internal.w2_2
import com.google.android.gms.measurement.internal.w_2
import com.google.firebase.sessions.t_2

import cachekey.CacheKey
import filecache.FileCache
import holder.ValueHolder

import java.io.File

import kotlin.time.DurationUnit

import okhttp3.j_2
import okhttp3.p_2

import actions.CommentState
import actions.MessageState
import actions.NewsViewAction

object AppHelpers : g_2, a0_2, b72, w2_2, t_2, j_2, FileCache, NewsViewAction {

    /**
     * Escapes each byte in turn: known control, quote and backslash codes become backslash
     * escapes, and printable 32..126 is kept as is. Every other byte becomes three octal digits,
     * so 200 gives \310; the masks keep each digit in 0..7 even for negative values.
     */
    fun escapeBytes(bytes: zzhm): String {
        val holder = ValueHolder(bytes, 10)
        val sb = StringBuilder(bytes.zzb())
        var i = 0
        while (i < (holder.value as zzhm).zzb()) {
            val xAsInt = (holder.value as zzhm).zza(i).toInt()
            when (xAsInt) {
                13 -> sb.append("\\r")
                9 -> sb.append("\\t")
                10 -> sb.append("\\n")
                11 -> sb.append("\\v")
                12 -> sb.append("\\f")
                7 -> sb.append("\\a")
                8 -> sb.append("\\b")
                39 -> sb.append("\\'")
                34 -> sb.append("\\\"")
                92 -> sb.append("\\\\")
                else -> if (xAsInt in 32..126) {
                    sb.append(xAsInt.toChar())
                } else {
                    // Three-digit octal escape of the byte
                    sb.append('\\')
                    sb.append(((xAsInt ushr 6 and 3) + 48).toChar())
                    sb.append(((xAsInt ushr 3 and 7) + 48).toChar())
                    sb.append(((xAsInt and 7) + 48).toChar())
                }
            }
            i++
        }
        return sb.toString()
    }

    /**
     * Builds a frame whose class is _COROUTINE. plus name and whose method is _, borrowing the
     * file and line of the exception's top frame; an exception with an empty stack trace throws
     * here.
     */
    fun buildCoroutineFrame(name: String, exception: Exception): StackTraceElement {
        val origin = exception.stackTrace[0]
        return StackTraceElement("_COROUTINE." + name, "_", origin.fileName, origin.lineNumber)
    }

    override fun h() {}
    override fun f() {}
    override fun a() {
        throw UnsupportedOperationException()
    }

    override fun j(url: p_2): List<*> {
        return emptyList<Any>()
    }

    /**
     * Only results, flag and listener are forwarded; activity and all are dropped.
     */
    override fun shareDirect(activity: Activity, all: ArrayList<*>, results: ArrayList<*>, flag: Boolean, listener: MessageState?) {
        i_2.a(results, flag, listener)
    }

    override fun getCacheFile(key: CacheKey): File? {
        return null
    }

    override fun m(r0: r0_2) {
        throw UnsupportedOperationException()
    }

    /**
     * Hands results straight to the listener, if there is one; activity, all and flag are ignored.
     */
    override fun handleShare(activity: Activity, all: ArrayList<*>, results: ArrayList<*>, flag: Boolean, listener: MessageState?) {
        listener?.onResult(results)
    }

    override fun onLoaded(key: CacheKey, f: f_2) {}

    /**
     * Milliseconds times 1000, so the value is in microseconds.
     */
    override fun k(): Long {
        return System.currentTimeMillis() * 1000L
    }

    override fun c(url: p_2, list: List<*>) {}

    /**
     * Passes a copy of items, so later changes by the caller do not reach the launched share.
     */
    fun shareContent(activity: Activity, items: ArrayList<*>, listener: MessageState?) {
        CommentState.launch(activity, ArrayList(items), this, listener)
    }

    override fun i(capacity: Int, data: Int): w0_2 {
        throw UnsupportedOperationException()
    }

    override fun zza(): Any {
        w_2.a_5
        return (x9_2.b.get() as aa_2).zzm()
    }

    override fun d(): Long {
        kotlin.time.b_2.d
        return v_2.g(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS)
    }
}
