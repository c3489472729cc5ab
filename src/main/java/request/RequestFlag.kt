package request

/**
 * Marks a task-reporting call (reads, shares, notifications, sign-in) on a Retrofit method.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestFlag(val value: Boolean)
