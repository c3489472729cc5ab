/*
 * Contract NetworkDialog implements: tagged show, showing check and retry listener setter.
 */
package com.quadevik.mitevel.base.dialog

import androidx.fragment.app.FragmentManager

interface LoadingDialog {
    fun show2(fragmentManager: FragmentManager)
    fun isShown(): Boolean
    fun setCloseListener(l: DialogCloseListener)
}
