package errors

/**
 * Why a location could not be had; location callbacks receive only these.
 */
open class LocationError(message: String, cause: Throwable? = null) : Exception(message, cause)
