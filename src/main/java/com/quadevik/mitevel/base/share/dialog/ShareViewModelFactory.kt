/*
 * Creates ShareViewModel for ViewModelProvider; a requested class that ShareViewModel cannot be
 * assigned to is rejected with IllegalArgumentException naming that class.
 */
package com.quadevik.mitevel.base.share.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShareViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShareViewModel::class.java)) {
            return ShareViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
