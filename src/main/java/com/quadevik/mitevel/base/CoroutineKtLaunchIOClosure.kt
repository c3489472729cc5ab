package com.quadevik.mitevel.base

/**
 * A Throwable handler that swallows any error it receives and returns nothing.
 */
internal object CoroutineKtLaunchIOClosure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
