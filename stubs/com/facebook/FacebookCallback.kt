// Stand-in for the Facebook SDK's FacebookCallback (com.facebook:facebook-core): the outcome of a
// Facebook sign-in.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
