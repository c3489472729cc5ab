/*
 * Receives the outcome of a third-party login, with each call tagged by its provider type.
 */
package com.quadevik.mitevel.login.auth

import com.quadevik.mitevel.login.data.ThirdType

interface ThirdLoginListener {
    fun onCancel(type: ThirdType)
    fun onError(type: ThirdType, message: String, code: Int?)
    fun onSuccess(type: ThirdType, token: String)
}
