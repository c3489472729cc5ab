/*
 * Gathers unrelated stateless helpers for Bundles, files, integer progressions and reflection
 * types on one object. The same object also answers several callback interfaces with empty or
 * fixed results. The only shared data are two parallel name arrays and a token. The check helpers
 * and getTypedValue report failures by throwing, while the cache deletion swallows all errors.
 */
package app.analytics

import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.core.view.a2_2

import com.facebook.internal.u0_2
import com.facebook.share.model.ShareContent
import com.google.android.gms.internal.measurement.aa_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.measurement.internal.w2_2
import com.google.android.gms.measurement.internal.w_2
import com.google.common.collect.Ordering
import com.google.common.collect.q1_2
import com.google.gson.internal.k_2

import app.storage.DaoMarker

import callbacks.HelperCallback

import java.io.File
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.SortedSet
import java.util.TreeMap

import kotlinx.coroutines.yield

import tokens.NamedToken

object AnalyticsHelpers : AnalyticsCallbacks, HelperCallback, a2_2, w2_2, k_2, DaoMarker {

    /**
     * Parallel with internalParamNames: each entry pairs with the short name at the same index, so
     * both arrays must keep 16 entries in the same order.
     */
    val userPropertyNames = arrayOf(
        "firebase_last_notification", "first_open_time", "first_visit_time",
        "last_deep_link_referrer", "user_id", "last_advertising_id_reset",
        "first_open_after_install", "lifetime_user_engagement", "session_user_engagement",
        "non_personalized_ads", "ga_session_number", "ga_session_id",
        "last_gclid", "gbraid", "session_number", "session_id"
    )

    /**
     * The last two entries repeat _sno and _sid, so session_number and session_id map to the same
     * short names as ga_session_number and ga_session_id.
     */
    val internalParamNames = arrayOf(
        "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se",
        "_npa", "_sno", "_sid", "_lgclid", "_gbraid", "_sno", "_sid"
    )

    val conditionFalse = NamedToken("CONDITION_FALSE", 3)

    /**
     * Compares only the page and page size extras, with -1 standing for an absent key. Two nulls
     * are equal through the identity check. A single null equals a Bundle lacking both keys, so
     * null against a Bundle holding PAGE 2 is unequal.
     */
    fun pagingBundlesEqual(first: Bundle?, second: Bundle?): Boolean {
        if (first === second) return true
        if (first == null) {
            return second!!.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                second.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
        }
        if (second == null) {
            return first.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                first.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
        }
        return first.getInt("android.media.browse.extra.PAGE", -1) ==
            second.getInt("android.media.browse.extra.PAGE", -1) &&
            first.getInt("android.media.browse.extra.PAGE_SIZE", -1) ==
            second.getInt("android.media.browse.extra.PAGE_SIZE", -1)
    }

    fun checkMultiplyOverflow(condition: Boolean, value: Long) {
        if (!condition) throw ArithmeticException("overflow: checkedMultiply($value, 64)")
    }

    fun checkOverflow(condition: Boolean, operation: String, a: Int, b: Int) {
        if (!condition) throw ArithmeticException("overflow: $operation($a, $b)")
    }

    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    fun toShareBundle(content: ShareContent<*, *>): Bundle {
        val bundle = Bundle()
        val hashtag = content.shareHashtag
        u0_2.K("hashtag", bundle, hashtag?.hashtag)
        return bundle
    }

    /**
     * True for an existing directory or one that mkdirs creates; null, an existing plain file or a
     * failed mkdirs give false.
     */
    fun ensureDirectory(dir: File?): Boolean {
        return dir != null && (if (dir.exists()) dir.isDirectory else dir.mkdirs())
    }

    fun equalsNullSafe(a: Any?, b: Any?): Boolean = a === b || a == b

    fun fileOrNull(path: String?): File? = if (path.isNullOrEmpty()) null else File(path)

    /**
     * Returns the last value actually reached when stepping from first toward last. For example,
     * with first 0, last 10 and step 3, 10 mod 3 is 1 and 0 mod 3 is 0, so the end is 9. With step
     * -3 from 10 down to 0, the end is 1. An empty progression keeps last.
     */
    fun coerceProgressionEnd(first: Int, last: Int, step: Int): Int = when {
        step > 0 -> {
            if (first < last) last - (last.mod(step) - first.mod(step)).mod(step)
            else last
        }
        step < 0 -> {
            if (first > last) last + (first.mod(-step) - last.mod(-step)).mod(-step)
            else last
        }
        else -> throw IllegalArgumentException("Step is zero.")
    }

    /**
     * Maps ordinal 0, 1 and 2 to codes 1, 2 and 3; any other ordinal, negatives included, falls
     * back to 1.
     */
    fun codeForOrdinal(ordinal: Int): Int {
        // Codes are stored as ordinal + 1
        val codes = intArrayOf(1, 2, 3)
        for (code in codes) {
            if (code - 1 == ordinal) return code
        }
        return 1
    }

    /**
     * A missing key or stored null yields defaultValue; a value whose class is not assignable to
     * expectedType throws IllegalStateException naming the key and both types.
     */
    fun getTypedValue(bundle: Bundle, key: String, expectedType: Class<*>, defaultValue: Any?): Any? {
        var result = bundle[key] ?: return defaultValue
        if (!expectedType.isAssignableFrom(result.javaClass)) {
            var canonicalName = result.javaClass.canonicalName
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key,
                    expectedType.canonicalName,
                    canonicalName
                )
            )
        } else {
            return result
        }
    }

    /**
     * Always writes under the key value: Long and Double keep their types, and anything else is
     * stored as its toString text.
     */
    fun putTypedValue(bundle: Bundle, value: Any) {
        when (value) {
            is Long -> bundle.putLong("value", value)
            is Double -> bundle.putDouble("value", value)
            else -> bundle.putString("value", value.toString())
        }
    }

    fun isExternalStorageReadable(): Boolean {
        var state = Environment.getExternalStorageState()
        return "mounted" == state || "mounted_ro" == state
    }

    /**
     * Recurses depth first, so a matching directory's children go before the directory itself,
     * since a non-empty directory cannot be deleted. Only names containing either marker are
     * removed. Each call catches its own exceptions, so one failing entry does not stop its
     * siblings.
     */
    fun deleteImageCache(dir: File) {
        try {
            if (dir.isDirectory) {
                dir.listFiles()?.forEach { child -> deleteImageCache(child) }
            }
            if (dir.name.contains("MixpanelAPI.Images.") || dir.name.contains("MP_IMG_")) {
                dir.delete()
            }
        } catch (_: Exception) {}
    }

    suspend fun yieldIfNeeded() {
        yield()
    }

    /**
     * Resolves a type to the class it erases to. A generic array builds a zero-length array of its
     * raw component to obtain the array class, a type variable becomes Object, and a wildcard uses
     * its first upper bound.
     */
    fun getRawClass(type: Type?): Class<*> {
        return when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as? Class<*> ?: throw IllegalArgumentException("Failed requirement.")
            is GenericArrayType -> {
                val componentClass = getRawClass(type.genericComponentType)
                java.lang.reflect.Array.newInstance(componentClass, 0).javaClass
            }
            is TypeVariable<*> -> Any::class.java
            is WildcardType -> getRawClass(type.upperBounds[0])
            else -> throw IllegalArgumentException(
                "Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type ${type!!.javaClass.name}"
            )
        }
    }

    /**
     * True only when the collection's own comparator equals the given one; a SortedSet without a
     * comparator counts as natural ordering, and other collection types give false.
     */
    fun isOrderedBy(collection: Iterable<*>, comparator: Comparator<*>): Boolean {
        val collectionComparator = when (collection) {
            is SortedSet<*> -> collection.comparator() ?: Ordering.natural<Nothing>()
            is q1_2<*> -> collection.comparator()
            else -> return false
        }
        return comparator == collectionComparator
    }

    override fun onEvent(event: AnalyticsEvent) {}
    override fun onReset() {}
    override fun onClose() {}
    override fun b(view: View) {}

    override fun zza(): Any {
        w_2.a_5
        return (x9_2.b.get() as aa_2).j().toInt()
    }
    override fun f(): Any = TreeMap<Any, Any>()
    override fun createHolder(handle: Int, id: Int): Holder = HolderImpl()
}
