/*
 * Reducer that returns a copy of the state with only the profile invitation code replaced; every
 * other field stays unchanged.
 */
package com.quadevik.mitevel.login

internal class LoginViewModelUpdateInvitationCodeClosure(private val invitationCode: String) :
    (LoginViewState) -> LoginViewState {
    override fun invoke(state: LoginViewState): LoginViewState {
        return state.copy(
            completeInformation = state.completeInformation.copy(
                invitationCode = invitationCode
            )
        )
    }
}
