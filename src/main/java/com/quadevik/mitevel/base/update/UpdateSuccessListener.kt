package com.quadevik.mitevel.base.update

import o7.f_2

/**
 * Passes the untyped result through, and the lambda casts it.
 */
internal class UpdateSuccessListener constructor(private val callback: (Any?) -> Unit) : f_2<Any> {

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
