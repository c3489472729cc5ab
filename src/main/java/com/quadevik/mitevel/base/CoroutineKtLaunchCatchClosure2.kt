/*
 * Runs a suspend block on a scope, publishing Loading to the optional state before it and Success
 * only after it returns.
 */
package com.quadevik.mitevel.base

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CoroutineKtLaunchCatchClosure2(
    private val block: suspend CoroutineScope.() -> Unit,
    private val state: MutableLiveData<LoadState>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Switches to the main dispatcher because LiveData.value must be set on the main thread.
        withContext(Dispatchers.Main.immediate) { runCatching { state?.value = LoadState.Loading } }
        scope.block()
        try {
            state?.value = LoadState.Success
        } catch (throwable: Throwable) {
            // Failing to publish the state is ignored.
        }
    }
}
