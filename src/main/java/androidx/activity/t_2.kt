package androidx.activity

import router.RouterHelper

/** Looks up a routed service by its type. */
object t_2 {
    @JvmStatic
    fun <T> g(service: Class<T>): T = RouterHelper.navigation(service)
        ?: throw IllegalStateException("no routed service implements ${service.name}")
}
