/*
 * Reducer that returns a copy of the state with only the profile avatar set to url; every other
 * field is kept.
 */
package com.quadevik.mitevel.login

internal class LoginViewModelUpdateAvatarClosure(private val url: String) : (LoginViewState) -> LoginViewState {
    override fun invoke(state: LoginViewState): LoginViewState {
        return state.copy(
            completeInformation = state.completeInformation.copy(
                avatar = url
            )
        )
    }
}
