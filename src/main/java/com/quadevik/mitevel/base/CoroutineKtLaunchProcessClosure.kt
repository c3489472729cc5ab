/*
 * A no-op handler for Throwables, so invoking it has no effect.
 */
package com.quadevik.mitevel.base

internal object CoroutineKtLaunchProcessClosure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
