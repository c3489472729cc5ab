/*
 * These are the delete outcomes stored in the view state: success, or failure with a message to
 * show.
 */
package com.quadevik.mitevel.setting.deleteaccount

import com.quadevik.mitevel.base.BaseEffect

sealed class DeleteAccountEvents : BaseEffect() {
    object DeleteSuccess : DeleteAccountEvents()
    data class DeleteAccountFailed(val msg: String) : DeleteAccountEvents()
}
