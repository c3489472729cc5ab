package com.quadevik.mitevel.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.quadevik.mitevel.base.local.location.CountryLanguagesViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The launch helpers of CoroutineKt under the one name their callers use. Every launch goes
 * through launchCatch, so a failure reaches its onFailure callback (dropped by default) instead of
 * crashing the app.
 */
object CoroutineLauncher {

    /** In the process scope, which is never cancelled: the job outlives every screen. */
    fun launchInProcess(block: suspend CoroutineScope.() -> Unit): Job =
        launchProcess(block = block)

    fun launchInProcess(
        context: CoroutineContext = EmptyCoroutineContext,
        onFailure: (Throwable) -> Unit = {},
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launchProcess(context, error = onFailure, block = block)

    /** In the process scope, like launchInProcess. */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onFailure: (Throwable) -> Unit = {},
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launchProcess(context, error = onFailure, block = block)

    /** In the given scope, cancelled with it. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchCatch(block = block)

    /** In the owner's lifecycle scope, cancelled when it is destroyed. */
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launchCatch(block = block)

    /** On IO in the owner's lifecycle scope; errors are swallowed. */
    fun launchInLifecycleIO(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.launchIO(block)

    /** In the process scope; a failure only reaches onSourceError. */
    fun launchSafely(
        onSourceError: (Throwable) -> Unit = {},
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launchProcess(error = onSourceError, block = block)

    /** On IO in the view model's scope; a failure reaches onError. */
    fun launchInViewModel(
        viewModel: CountryLanguagesViewModel,
        onError: (Throwable) -> Unit,
        block: suspend CoroutineScope.() -> Unit,
    ) = viewModel.launchInViewModel(onError, block)
}
