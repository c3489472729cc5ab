package com.quadevik.mitevel.base.network

import kotlin.reflect.KProperty

class NetworkServiceDelegate<T>(private val serviceClass: Class<T>) {
    /**
     * The lambda reads the current country on each call, so a country switch applies to the next
     * call.
     */
    operator fun getValue(obj: Any, property: KProperty<*>): () -> T = {
        NetworkHelper.instance.getClient().create(serviceClass)
    }
}
