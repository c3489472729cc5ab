@file:JvmName("RoomDatabaseKt")

package androidx.room

import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

suspend fun createTransactionContext(): CoroutineContext {
    val controlJob = ApiExceptionMapper.newJob()
    // The control job is tied to the caller's job only when the caller's context has one.
    coroutineContext[Job]?.invokeOnCompletion(`RoomDatabaseKt$createTransactionContext$2`(controlJob))
    // No transaction context can be built here; this always fails.
    throw NullPointerException()
}
