/*
 * Launch helpers that send uncaught coroutine failures to a LaunchExceptionHandler. That handler
 * posts UiState.Empty to an optional state and then calls an error callback. The wrappers only
 * choose the scope and the dispatcher.
 */
package com.quadevik.mitevel.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import com.quadevik.mitevel.base.local.location.CountryLanguagesViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    state: MutableLiveData<UiState>? = null,
    hasUiState: Boolean = false,
    error: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val handler = LaunchExceptionHandler(this, error, hasUiState, state)
    // Added after context, so this handler replaces any CoroutineExceptionHandler the caller
    // passed in.
    val coroutineContext = context + handler
    return launch(coroutineContext, start) {
        block()
    }
}

fun LifecycleOwner.launchIO(
    block: suspend CoroutineScope.() -> Unit,
) {
    // Runs on IO, is cancelled with the owner's lifecycle, and drops any error.
    lifecycleScope.launchCatch(
        Dispatchers.IO,
        error = {},
        block = block
    )
}

fun CountryLanguagesViewModel.launchInViewModel(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
) {
    // Resolves to launchCatch on the view model itself, which must therefore be a CoroutineScope.
    launchCatch(
        Dispatchers.IO,
        error = onError,
        block = block
    )
}

fun launchProcess(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    error: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // The process lifecycle is never destroyed, so jobs launched here outlive every screen.
    return ProcessLifecycleOwner.get().lifecycleScope.launchCatch(
        context, start, error = error, block = block
    )
}
