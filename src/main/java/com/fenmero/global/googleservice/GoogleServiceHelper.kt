package com.fenmero.global.googleservice

import android.os.Bundle

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Static helpers (reflection, formatting, ranges) and a SQLite open-helper factory on the framework
 * SQLite. The members that implemented Play services' and Tink's own obfuscated internals (ad
 * function objects, the measurement interpreter's array callbacks, AES-GCM key parsing) are not
 * here: those libraries keep them to themselves and nothing in the app calls them.
 */
class GoogleServiceHelper : SupportSQLiteOpenHelper.Factory {

    companion object {
        @JvmField
        val INSTANCE = GoogleServiceHelper()

        @JvmField
        val SHARED = GoogleServiceHelper()

        @JvmField
        val DEFAULT = GoogleServiceHelper()

        @JvmStatic
        fun arrayOfUninitializedElements(size: Int): Array<Any?> {
            require(size >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun coerceIn(value: Float, minimum: Float, maximum: Float): Float {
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
            // Masking with 0xff maps negative bytes to 128..255, e.g. (byte)-1 compares as 255 and
            // is greater than 1.
            return (left.toInt() and 0xff) - (right.toInt() and 0xff)
        }

        @JvmStatic
        fun requireKey(bundle: Bundle, key: String) {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain " + key)
            }
        }

        @JvmStatic
        fun getDateTimeInstance(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException(
                    "Unknown DateFormat style: $dateStyle"
                )
            }
            builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                // Styles 0 and 1 share one time pattern; both include the zone.
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException(
                    "Unknown DateFormat style: $timeStyle"
                )
            }
            // Locale.US keeps month and day names and the AM/PM marker in English whatever the
            // device locale.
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
            var result: Any? = null
            try {
                // Every failure, including a missing method, bad arguments or an exception thrown
                // by the method, yields null, so null cannot tell failure from a null return.
                result = clazz.getMethod(methodName, *parameterTypes).invoke(receiver, *args)
            } catch (e: Throwable) {
            }
            return result
        }

        @JvmStatic
        fun isEmptyOrBlank(text: String?): Boolean {
            // Characters up to and including the space, control characters among them, count as
            // blank.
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
            // Arguments are converted to strings in place, so the caller's vararg array is
            // overwritten with strings.
            for (index in values.indices) {
                val value = values[index]
                values[index] = if (value == null) {
                    "null"
                } else {
                    try {
                        // toString may throw; the argument is then shown as its class name and
                        // identity hash, and the exception is logged, so formatting itself never
                        // fails.
                        value.toString()
                    } catch (e: Exception) {
                        val objectDescription =
                            value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectDescription, e)
                        "<" + objectDescription + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Capacity guess: about 16 characters per argument plus the template, e.g. 3 arguments
            // and a 10-character template give 58.
            val builder = StringBuilder(values.size * 16 + templateText.length)
            var argIndex = 0
            var templateStart = 0
            while (argIndex < values.size) {
                // A "%s" left over after all arguments are used stays in the output unchanged.
                val placeholderStart = templateText.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(templateText, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(templateText, templateStart, templateText.length)
            // Arguments without a placeholder are appended, e.g. ("a%s", 1, 2) gives "a1 [2]".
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

        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean {
            // Identity first, so two nulls are equal and equals is called only on a non-null
            // first.
            return first === second || first != null && first.equals(second)
        }
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }
}
