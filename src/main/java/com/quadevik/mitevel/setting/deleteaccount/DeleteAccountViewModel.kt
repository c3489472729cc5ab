/*
 * Runs the account deletion in the view model's own IO scope and reports the result by setting the
 * state's event, which the activity observes. onDelete launches a coroutine that hands off to a
 * separate closure, and that closure calls the service and writes the result back through
 * updateState.
 */
package com.quadevik.mitevel.setting.deleteaccount

import service.DeleteAccountService
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope uses a SupervisorJob, so a failed delete coroutine does not cancel the scope, and
 * later taps can still launch new requests.
 */
class DeleteAccountViewModel(initialState: DeleteAccountViewState) :
    MviViewModel<DeleteAccountViewState, Any, BaseEffect>(initialState), CoroutineScope by CoroutineScope(
    SupervisorJob() + Dispatchers.IO) {

    internal val deleteAccountService: () -> DeleteAccountService by ApiHolder(DeleteAccountService::class.java)

    /** Deletes the signed-in account; the outcome arrives as the state's event. */
    fun onDelete() {
        launch { DeleteAccountViewModelOnDeleteClosure(this@DeleteAccountViewModel).invoke(this) }
    }

    // Gives the delete closure access to the protected setState.
    internal fun updateState(reducer: DeleteAccountViewState.() -> DeleteAccountViewState) {
        setState(reducer)
    }
}
