package com.quadevik.remoteConfig

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An Int read from remote config on every access; defaultValue while the key is not delivered.
 */
class IntConfig(private val key: String, private val defaultValue: Int) : ReadOnlyProperty<Any?, Int> {
    constructor(owner: RemoteConfigOwner, key: String, defaultValue: Int) : this(key, defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
        FirebaseRemoteConfig.getLong(key)?.toInt() ?: defaultValue
}
