/*
 * Registers under the CoroutineExceptionHandler key and discards every uncaught coroutine
 * exception, so failures in scopes that use it are neither reported nor rethrown.
 */
package com.fenmero.framework.frame.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // nothing
    }
}
