/*
 * Collects helpers with no state of their own next to implementations of four interfaces. Most
 * companion utilities depend only on their arguments. The exceptions are lenientFormat, which
 * rewrites its argument array in place, resetRange, which clears part of a caller's array, and
 * invokeMethod, which calls arbitrary code. The two g_2 traversals evaluate a callback through the
 * given o5_2 scope for each index that passes array.m. The instance methods read no fields and
 * each starts from a new builder or constructor call, so the three preset GoogleServiceHelper
 * instances behave identically.
 */
package com.fenmero.global.googleservice

import android.os.Bundle

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import com.google.android.exoplayer2.source.hls.n_2
import com.google.android.gms.internal.ads.ax1
import com.google.android.gms.internal.ads.f02
import com.google.android.gms.internal.ads.fx1
import com.google.android.gms.internal.ads.fz1
import com.google.android.gms.internal.ads.gx1
import com.google.android.gms.internal.ads.hb0
import com.google.android.gms.internal.ads.hx1
import com.google.android.gms.internal.ads.ix1
import com.google.android.gms.internal.ads.k02
import com.google.android.gms.internal.ads.kb0
import com.google.android.gms.internal.ads.lt
import com.google.android.gms.internal.ads.m62
import com.google.android.gms.internal.ads.p02
import com.google.android.gms.internal.ads.p90
import com.google.android.gms.internal.ads.sz
import com.google.android.gms.internal.ads.v02
import com.google.android.gms.internal.ads.vz1
import com.google.android.gms.internal.ads.w02
import com.google.android.gms.internal.ads.z22
import com.google.android.gms.internal.ads.zzgqf
import com.google.android.gms.internal.ads.zzgul
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.g_2

import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

import org.json.JSONObject

class GoogleServiceHelper : c1.c_2.c_3, lt, fz1, p02 {

    companion object {
        @JvmField
        val ADS_FUNCTION = hb0(0)

        @JvmField
        val ADS_CALLBACK = p90(2)

        /**
         * INSTANCE, SHARED and DEFAULT are distinct objects: interchangeable in behavior, yet ===
         * between any two is false.
         */
        @JvmField
        val INSTANCE = GoogleServiceHelper()

        @JvmField
        val ADS_CONSUMER = kb0(2)

        @JvmField
        val SHARED = GoogleServiceHelper()

        @JvmField
        val DEFAULT = GoogleServiceHelper()

        @JvmStatic
        fun arrayOfUninitializedElements(size: Int): Array<Any?> {
            // A negative size throws IllegalArgumentException, zero gives an empty array, and
            // every slot starts null.
            require(size >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun coerceIn(value: Float, minimum: Float, maximum: Float): Float {
            // The lower bound is tested first, so with inverted bounds coerceIn(5f, 10f, 0f) gives
            // 10f and coerceIn(20f, 10f, 0f) gives 0f. NaN fails both tests and comes back
            // unchanged.
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        @JvmStatic
        fun coerceIn(value: Int, minimum: Int, maximum: Int): Int {
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        /** Compares two bytes as unsigned values. */
        @JvmStatic
        fun compareUnsigned(left: Byte, right: Byte): Int {
            // Masking maps negative bytes to 128..255, so compareUnsigned(-1, 1) is 255 - 1 = 254,
            // positive where a signed comparison is negative; results span -255 to 255.
            return (left.toInt() and 0xff) - (right.toInt() and 0xff)
        }

        @JvmStatic
        fun requireKey(bundle: Bundle, key: String) {
            // Only presence is tested, so a key stored with a null value passes.
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain " + key)
            }
        }

        @JvmStatic
        fun getDateTimeInstance(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            // Codes 0 to 3 follow java.text.DateFormat's FULL, LONG, MEDIUM and SHORT; for
            // example, (2, 3) yields "MMM d, yyyy h:mm a".
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException(
                    android.support.v4.media.e_2.a("Unknown DateFormat style: ", dateStyle)
                )
            }
            builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException(
                    android.support.v4.media.e_2.a("Unknown DateFormat style: ", timeStyle)
                )
            }
            // Locale.US fixes month, weekday and AM/PM names whatever the device locale.
            return SimpleDateFormat(builder.append(timePattern).toString(), Locale.US)
        }

        /** Invokes a method by reflection; returns null if anything fails. */
        @JvmStatic
        fun invokeMethod(
            clazz: Class<*>,
            methodName: String,
            receiver: Any?,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            // Every Throwable is swallowed, whether the method is missing, inaccessible or itself
            // throws, so null also covers a method that returned null.
            var result: Any? = null
            try {
                result = clazz.getMethod(methodName, *parameterTypes).invoke(receiver, *args)
            } catch (e: Throwable) {
            }
            return result
        }

        @JvmStatic
        fun isEmptyOrBlank(text: String?): Boolean {
            // The predicate trims every char up to and including space, so text made only of tabs,
            // newlines and spaces counts as blank.
            return text == null || text.length == 0 || text.trim { it <= ' ' }.length == 0
        }

        /**
         * Replaces each "%s" in the template with the next argument; arguments left over
         * are appended in square brackets.
         */
        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            val templateText = template.toString()
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val value = values[index]
                values[index] = if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        // A throwing toString is logged and replaced by a marker naming the class,
                        // identity hash and exception, so one bad argument cannot abort the
                        // format.
                        val objectDescription =
                            value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectDescription, e)
                        "<" + objectDescription + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            val builder = StringBuilder(values.size * 16 + templateText.length)
            var argIndex = 0
            var templateStart = 0
            // Trace: "a %s b %s" with 1, 2, 3 fills both placeholders, stops at the missing third,
            // and appends the rest as "a 1 b 2 [3]"; with only 1 it gives "a 1 b %s".
            while (argIndex < values.size) {
                val placeholderStart = templateText.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(templateText, templateStart, placeholderStart)
                builder.append(values[argIndex])
                // The search resumes after the placeholder in the template, so "%s" inside an
                // argument is never expanded.
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(templateText, templateStart, templateText.length)
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (index in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[index])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        /**
         * Copies the elements whose callback result matches [keepValue] (all when it is null);
         * stops and returns what was collected so far once a result equals [stopValue].
         */
        @JvmStatic
        fun collectMatching(array: g_2, scope: o5_2, callback: r_2, stopValue: Boolean?, keepValue: Boolean?): g_2 {
            val result = g_2()
            val indices = array.n()
            // Indices from array.n() failing array.m are skipped. Each remaining one calls back
            // with the element, the index as a j_2 and the array.
            while (indices.hasNext()) {
                val index = indices.next()
                if (array.m(index)) {
                    val value = callback.a(scope, Arrays.asList<q_2>(array.g(index), j_2(index.toDouble()), array))
                    // A null stopValue never equals a non-null result, so nothing stops early.
                    // Otherwise a hit returns only what was gathered before it.
                    if (value.zzd().equals(stopValue)) {
                        return result
                    }
                    if (keepValue != null && !value.zzd().equals(keepValue)) {
                        continue
                    }
                    // The callback's result, not the element, is stored under the same index.
                    result.l(index, value)
                }
            }
            return result
        }

        @JvmStatic
        fun reduce(array: g_2, scope: o5_2, arguments: ArrayList<q_2>, leftToRight: Boolean): q_2 {
            s4_2.k(arguments, "reduce", 1)
            s4_2.n(arguments, "reduce", 2)
            // A first argument that is not an m_2 throws before the array is read.
            val callbackValue = scope.b(arguments[0])
            if (callbackValue !is m_2) {
                throw IllegalArgumentException("Callback should be a method")
            }
            val initialValue: q_2?
            if (arguments.size == 2) {
                initialValue = scope.b(arguments[1])
                if (initialValue is k_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                if (array.i() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                initialValue = null
            }
            val size = array.i()
            // For size 3, left-to-right runs 0 to 2 with step 1, and right-to-left runs 2 down to
            // 0 with step -1. The loop ends once (end - index) * step turns negative, e.g. index
            // -1 gives (0 + 1) * -1 = -1.
            var index = if (leftToRight) 0 else size - 1
            val end = if (leftToRight) size - 1 else 0
            val step = if (leftToRight) 1 else -1
            var accumulator: q_2
            // Without a seed, the element at the start index is read without checking array.m and
            // the walk starts one step on; over three elements left-to-right, the callback runs
            // for 1 and 2.
            if (initialValue == null) {
                accumulator = array.g(index)
                index += step
            } else {
                accumulator = initialValue
            }
            while ((end - index) * step >= 0) {
                // Skipped indices leave the accumulator unchanged, and the callback gets
                // accumulator, element, index and array in that order.
                if (array.m(index)) {
                    accumulator = callbackValue.a(
                        scope,
                        Arrays.asList<q_2>(accumulator, array.g(index), j_2(index.toDouble()), array)
                    )
                    if (accumulator is k_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                index += step
            }
            return accumulator
        }

        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean {
            // Identity comes first, so two nulls are equal; a null first with a non-null second
            // gives false.
            return first === second || first != null && first.equals(second)
        }
    }

    /**
     * Applies 32, 16 and w02.b to a fresh v02 and returns its c(); a GeneralSecurityException from
     * there propagates.
     */
    @Throws(GeneralSecurityException::class)
    override fun zza(): Any {
        val builder = v02()
        builder.a(32)
        builder.b(16)
        builder.c = w02.b
        return builder.c()
    }

    override fun a(json: JSONObject): Any {
        return sz(json)
    }

    /**
     * Passes the configuration's fields a through e positionally into a new helper on each call.
     */
    override fun b(configuration: c1.c_2.b_2): c1.c_2 {
        return FrameworkSQLiteOpenHelper(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
    }

    @Throws(GeneralSecurityException::class)
    override fun c(key: k02): a.b_2 {
        val factory: vz1 = ix1.a
        // A non-f02 key throws ClassCastException and a different type URL throws
        // IllegalArgumentException, both outside the try, so neither becomes
        // GeneralSecurityException.
        if ((key as f02).a != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey")
        }
        try {
            // A zzgul from parsing key.c is rethrown below as GeneralSecurityException.
            val parseFrom = z22.A(key.c, m62.c)
            if (parseFrom.x() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = fx1()
            parametersBuilder.a(parseFrom.B().zzd())
            parametersBuilder.b = 12
            parametersBuilder.c = 16
            val prefixType: zzgqf = key.e
            // Ordinal 1 maps to gx1.b, 2 and 4 to gx1.c, and 3 to gx1.d; ordinal 0 or above 4
            // throws.
            val variant: gx1 = when (prefixType.ordinal) {
                1 -> gx1.b
                2 -> gx1.c
                3 -> gx1.d
                4 -> gx1.c
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.zza())
            }
            parametersBuilder.d = variant
            val parameters: hx1 = parametersBuilder.b()
            val keyBuilder = ax1()
            keyBuilder.a = parameters
            // The key combines the parameters, parseFrom.B().zzA() passed through n_2.f, and
            // key.f.
            keyBuilder.b = n_2.f(parseFrom.B().zzA())
            keyBuilder.c = key.f
            return keyBuilder.a()
        } catch (e: zzgul) {
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }
}
