package com.fenmero.framework.frame.network.data

import errors.LocationError

/**
 * No activity is current, so a request that needs one (a permission prompt, a location fetch)
 * cannot start.
 */
class CurrentActivityNullError : LocationError("no current activity")
