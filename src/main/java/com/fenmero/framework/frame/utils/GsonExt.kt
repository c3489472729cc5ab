/*
 * Holds one lazily built Gson that skips non-static inner classes, shared by getGson and
 * toJsonOrNull, which logs any serialization exception and returns null.
 */
package com.fenmero.framework.frame.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val gsonLazy: Lazy<Gson> = lazy {
    val builder = GsonBuilder()
    builder.disableInnerClassSerialization()
    builder.create()
}

fun getGson(): Gson {
    return gsonLazy.value
}

fun toJsonOrNull(any: Any?): String? {
    return try {
        getGson().toJson(any)
    } catch (e: Exception) {
        Log.e("tag_gson", "toJsonErrorNull, e:$e")
        null
    }
}
