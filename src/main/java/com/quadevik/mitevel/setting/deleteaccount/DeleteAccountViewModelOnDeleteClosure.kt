/*
 * Sends one delete request and turns the ApiResult into the state's event: DeleteSuccess on
 * success, or DeleteAccountFailed on failure.
 */
package com.quadevik.mitevel.setting.deleteaccount

import kotlinx.coroutines.CoroutineScope
import network.ApiResult

internal class DeleteAccountViewModelOnDeleteClosure(
    private val viewModel: DeleteAccountViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.deleteAccountService().executeSync()) {
            is ApiResult.Success -> {
                viewModel.updateState { copy(event = DeleteAccountEvents.DeleteSuccess) }
            }
            is ApiResult.Failure -> {
                // The failure's throwable message becomes the text that the activity shows in a
                // toast.
                viewModel.updateState { copy(event = DeleteAccountEvents.DeleteAccountFailed(result.throwable.msg)) }
            }
        }
    }
}
