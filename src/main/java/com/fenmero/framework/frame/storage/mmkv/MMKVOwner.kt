package com.fenmero.framework.frame.storage.mmkv

import com.fenmero.framework.frame.utils.getGson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Owns one MMKV store, named by [id]. Properties delegated to the mmkv* functions below are kept
 * in it under the property's name, so they survive restarts.
 */
interface MMKVOwner {
    val id: String

    val kv: MMKV
        get() = MMKV.mmkvWithID(id)
}

/** An owner whose store is named when it is created. */
open class MMKVNamespace(override val id: String) : MMKVOwner

private class MMKVProperty<V>(
    private val read: MMKV.(String) -> V,
    private val write: MMKV.(String, V) -> Unit
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = thisRef.kv.read(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) =
        thisRef.kv.write(property.name, value)
}

fun mmkvInt(default: Int = 0): ReadWriteProperty<MMKVOwner, Int> =
    MMKVProperty({ f(default, it) ?: default }, { key, value -> m(value, key) })

fun mmkvLong(default: Long = 0L): ReadWriteProperty<MMKVOwner, Long> =
    MMKVProperty({ g(default, it) ?: default }, { key, value -> n(value, key) })

fun mmkvBool(default: Boolean = false): ReadWriteProperty<MMKVOwner, Boolean> =
    MMKVProperty({ f(if (default) 1 else 0, it) == 1 }, { key, value -> m(if (value) 1 else 0, key) })

fun mmkvString(default: String = ""): ReadWriteProperty<MMKVOwner, String> =
    MMKVProperty({ i(it, default) ?: default }, { key, value -> q(key, value) })

@JvmName("mmkvNullableStringWithDefault")
fun mmkvString(default: String?): ReadWriteProperty<MMKVOwner, String?> =
    MMKVProperty({ i(it, default) }, { key, value -> q(key, value) })

fun mmkvNullableString(): ReadWriteProperty<MMKVOwner, String?> = mmkvString(null)

fun mmkvStringSet(): ReadWriteProperty<MMKVOwner, Set<String>?> =
    MMKVProperty({ key ->
        i(key, null)?.let { getGson().fromJson<Set<String>>(it, object : TypeToken<Set<String>>() {}.type) }
    }, { key, value -> q(key, value?.let { getGson().toJson(it) }) })

/** An object kept as JSON; reads [default] until one is stored. */
class MMKVObjectProperty<V>(private val clazz: Class<*>, private val default: V) : ReadWriteProperty<MMKVOwner, V> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V {
        val json = thisRef.kv.i(property.name, null) ?: return default
        return (runCatching { getGson().fromJson(json, clazz) }.getOrNull() ?: default) as V
    }

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        thisRef.kv.q(property.name, value?.let { getGson().toJson(it) })
    }
}

/** An object kept as JSON, null until one is stored. */
fun <T : Any> MmkvObjectProperty(clazz: Class<T>): MMKVObjectProperty<T?> = MMKVObjectProperty(clazz, null)
