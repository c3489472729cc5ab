/*
 * Consumes a Throwable and discards it, so calling invoke does nothing.
 */
package com.quadevik.mitevel.base

internal object CoroutineKtLaunchUIClosure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
