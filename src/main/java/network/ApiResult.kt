package network

/**
 * What a Retrofit call of the app returns: the parsed envelope on success, or the failure with the
 * server's code. Callers name the failure case Failure or Error; every failure is both.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val response: T) : ApiResult<T>() {
        val value: T get() = response
        val data: T get() = response
    }

    sealed class Error<out T> : ApiResult<T>()

    data class Failure<out T>(val error: ApiException) : Error<T>() {
        val throwable: ApiException get() = error
    }
}
