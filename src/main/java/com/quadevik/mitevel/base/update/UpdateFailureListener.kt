/*
 * When fetching Play update info fails, this logs the exception and falls back to UpdateManager's
 * store dialog, built from the title, description and force flag captured at construction.
 */
package com.quadevik.mitevel.base.update

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnFailureListener

internal class UpdateFailureListener constructor(
    private val title: String,
    private val desc: String,
    private val isForce: Boolean,
    private val activity: FragmentActivity
) : OnFailureListener {

    override fun onFailure(exception: java.lang.Exception) {
        Log.e("tag_update", "e:$exception")
        UpdateManager.showUpdateDialog(title, desc, isForce, activity)
    }
}
