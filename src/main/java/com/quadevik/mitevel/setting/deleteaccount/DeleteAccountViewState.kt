/*
 * Holds the latest delete outcome, which stays null until the first request finishes.
 */
package com.quadevik.mitevel.setting.deleteaccount

import com.airbnb.mvrx.MavericksState

data class DeleteAccountViewState(
    val event: DeleteAccountEvents? = null
) : MavericksState
