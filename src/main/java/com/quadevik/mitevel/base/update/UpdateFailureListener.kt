package com.quadevik.mitevel.base.update

import android.util.Log
import androidx.fragment.app.FragmentActivity
import o7.e_2

/**
 * Reports a failed status request to the log, then falls back to the store dialog.
 */
internal class UpdateFailureListener constructor(
    private val title: String,
    private val desc: String,
    private val isForce: Boolean,
    private val activity: FragmentActivity
) : e_2 {

    override fun c(exception: java.lang.Exception) {
        Log.e("tag_update", "e:$exception")
        UpdateManager.showUpdateDialog(title, desc, isForce, activity)
    }
}
