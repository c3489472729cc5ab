/*
 * Exception handler used by launchCatch: on an uncaught failure it resets the optional state to
 * UiState.Empty and passes the throwable to onError.
 */
package com.quadevik.mitevel.base

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

class LaunchExceptionHandler(
    private val scope: CoroutineScope,
    private val onError: (Throwable) -> Unit,
    hasUiState: Boolean,
    private val state: MutableLiveData<UiState>?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        // Wrapped so that a failing postValue cannot stop onError from running.
        runCatching {
            state?.postValue(UiState.Empty)
        }
        onError(e)
    }
}
