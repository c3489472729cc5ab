/*
 * Stateless singleton callback that takes a Throwable and ignores it.
 */
package com.quadevik.mitevel.base

internal object CoroutineKtLaunchUIClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
