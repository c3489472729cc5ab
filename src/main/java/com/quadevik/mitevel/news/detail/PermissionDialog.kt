package com.quadevik.mitevel.news.detail

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** A permission request raised by the reader page, shown over the screen that asked. */
open class PermissionDialog : DialogFragment() {
    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, "PermissionDialog")
    }
}
