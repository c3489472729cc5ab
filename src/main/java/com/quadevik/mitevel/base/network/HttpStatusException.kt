/*
 * Signals a feed response whose HTTP status was not successful.
 */
package com.quadevik.mitevel.base.network

class HttpStatusException(message: String) : Exception(message)
