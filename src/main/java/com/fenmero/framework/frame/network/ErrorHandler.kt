/*
 * Callback contract that is handed a possibly null ApiException to deal with.
 */
package com.fenmero.framework.frame.network

import network.ApiException

interface ErrorHandler {
    fun handleError(apiException: ApiException?)
}
