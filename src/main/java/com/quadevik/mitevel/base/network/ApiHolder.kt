package com.quadevik.mitevel.base.network

import kotlin.reflect.KProperty

/**
 * A Retrofit service of the current country's client: `val api by ApiHolder(Api::class.java)`,
 * then `api().call()`.
 */
class ApiHolder<T>(private val serviceClass: Class<T>) {
    /**
     * The lambda reads the current country on each call, so a country switch applies to the next
     * call.
     */
    operator fun getValue(obj: Any?, property: KProperty<*>): () -> T = {
        NetworkHelper.instance.getClient().create(serviceClass)
    }
}
