/*
 * Accepts a Throwable and returns Unit without acting on it.
 */
package com.quadevik.mitevel.base

internal object CoroutineKtLaunchIOClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
