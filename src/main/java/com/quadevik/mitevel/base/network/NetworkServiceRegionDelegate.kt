/*
 * Hands out a service factory keyed by a region string: each call reuses or creates that region's
 * client in the shared map, locking on the helper instance like getClient, then builds the
 * service.
 */
package com.quadevik.mitevel.base.network

import app.news.NewsRepository
import com.fenmero.framework.frame.network.NetworkManager
import kotlin.reflect.KProperty

class NetworkServiceRegionDelegate<T> {
    @Suppress("UNCHECKED_CAST")
    val serviceClass = NewsRepository::class.java as Class<T>

    operator fun getValue(obj: Any, property: KProperty<*>): (String) -> T = {
        synchronized(NetworkHelper.instance) {
            if (NetworkHelper.clients[it] == null)
                NetworkHelper.clients[it] = NetworkManager.create(NetworkConfig(it))
            NetworkHelper.clients[it]!!
        }.create(serviceClass)
    }
}
