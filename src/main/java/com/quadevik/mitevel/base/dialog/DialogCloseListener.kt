/*
 * Retry callback that NetworkDialog calls just before dismissing itself.
 */
package com.quadevik.mitevel.base.dialog

interface DialogCloseListener {
    fun onTryAgain()
}
