package app.crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The crash shield the app's copies of the SDK's code call: an object that has thrown is flagged
 * and skipped afterwards. The flags are the SDK's own, so the SDK and these copies agree.
 */
object CrashShield {
    fun isObjectCrashing(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)

    fun handleThrowable(target: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, target)

    /** Same as [isObjectCrashing], under the name the CrashGuard callers use. */
    fun isCrashing(target: Any): Boolean = isObjectCrashing(target)

    /** Same as [handleThrowable], under the name the CrashGuard callers use. */
    fun handle(target: Any, e: Throwable) = handleThrowable(target, e)
}
