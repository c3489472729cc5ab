@file:JvmName("RoomDatabaseKt")

package androidx.room

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

suspend fun createTransactionContext(): CoroutineContext {
    val controlJob = Job()
    // The control job is tied to the caller's job only when the caller's context has one.
    coroutineContext[Job]?.invokeOnCompletion { controlJob.cancel() }
    // No transaction context can be built here; this always fails.
    throw NullPointerException()
}
