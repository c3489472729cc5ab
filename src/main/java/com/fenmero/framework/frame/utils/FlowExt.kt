/*
 * Turns view clicks into a flow and rate-limits it: throttleClick feeds clicks through
 * throttleFirst and suspends in collect until its coroutine is cancelled.
 */
package com.fenmero.framework.frame.utils

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener {
        trySend(Unit)
    }
    // Runs on cancellation and detaches the listener from the view.
    awaitClose {
        setOnClickListener(null)
    }
}

// Passes the first value of each window of `duration` milliseconds and drops the rest.
fun Flow<Any>.throttleFirst(duration: Long): Flow<Any> = flow {
    var lastTime = System.currentTimeMillis()
    var noEmit = false
    this@throttleFirst.collect { value ->
        val currentTime = System.currentTimeMillis()
        val timeDelta = currentTime - lastTime
        // Example with 500 ms: values at 0, 300 and 600 ms pass only 0 and 600, and the first
        // value always passes.
        if (timeDelta >= duration) {
            lastTime = currentTime
            noEmit = false
        }
        if (!noEmit) {
            emit(value)
            noEmit = true
        }
    }
}


suspend fun View.throttleClick(duration: Long, onClick: () -> Unit) {
    clicks().throttleFirst(duration)
        .collect {
            onClick()
        }
}
