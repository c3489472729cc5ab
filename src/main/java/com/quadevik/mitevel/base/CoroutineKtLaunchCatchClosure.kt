/*
 * Takes a Throwable and does nothing with it, so the error is discarded.
 */
package com.quadevik.mitevel.base

internal object CoroutineKtLaunchCatchClosure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
