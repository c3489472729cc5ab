package androidx.appcompat.app

import router.RouterHelper

/** Looks up what is routed at a path: the service there, or null. */
object d0_2 {
    @JvmStatic
    fun a(path: String): Any? = RouterHelper.navigation(path)
}
