package com.quadevik.remoteConfig

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A Boolean read from remote config on every access; defaultValue while the key is not delivered.
 */
class BooleanConfig(private val key: String, private val defaultValue: Boolean) : ReadOnlyProperty<Any?, Boolean> {
    constructor(owner: RemoteConfigOwner, key: String, defaultValue: Boolean) : this(key, defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        FirebaseRemoteConfig.getBoolean(key) ?: defaultValue
}
