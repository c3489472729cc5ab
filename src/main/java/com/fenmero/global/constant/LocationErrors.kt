package com.fenmero.global.constant

import errors.LocationError

/** The location permissions were refused. */
class PermissionNoGrantError : LocationError("location permission not granted")

/** The location client has not been created yet. */
class LocationNoInitError : LocationError("location client not initialized")

/** The provider knows no location yet. */
class LocationNullError : LocationError("no location known")

/** Location is switched off or unavailable on the device. */
class LocationUnAvailableError : LocationError("location unavailable")

/** The location request itself failed, with the cause. */
class LocationFailedError(cause: Exception) : LocationError("location request failed", cause)
