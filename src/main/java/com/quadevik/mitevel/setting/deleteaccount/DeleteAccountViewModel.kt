package com.quadevik.mitevel.setting.deleteaccount

import androidx.work.impl.model.l_2
import api.DeleteAccountService
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.q0_2

class DeleteAccountViewModel(initialState: DeleteAccountViewState) :
    MviViewModel<DeleteAccountViewState, Any, BaseEffect>(initialState), CoroutineScope by CoroutineScope(
    l_2.h() + q0_2.b) {

    internal val deleteAccountService: () -> DeleteAccountService by ApiHolder(DeleteAccountService::class.java)

    // Gives the delete closure access to the protected setState.
    internal fun updateState(reducer: DeleteAccountViewState.() -> DeleteAccountViewState) {
        setState(reducer)
    }
}
