/*
 * Reducer that returns a copy of the state with only the profile nickname replaced; every other
 * field stays unchanged.
 */
package com.quadevik.mitevel.login

internal class LoginViewModelUpdateNickNameClosure(private val nickName: String) :
    (LoginViewState) -> LoginViewState {
    override fun invoke(state: LoginViewState): LoginViewState {
        return state.copy(
            completeInformation = state.completeInformation.copy(
                nickName = nickName
            )
        )
    }
}
