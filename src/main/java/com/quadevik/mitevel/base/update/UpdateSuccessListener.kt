/*
 * Adapts a Kotlin lambda to a Play Tasks success listener, passing the untyped result straight
 * through.
 */
package com.quadevik.mitevel.base.update

import com.google.android.gms.tasks.OnSuccessListener

internal class UpdateSuccessListener constructor(private val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
