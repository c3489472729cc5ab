/*
 * Sends the profile held in the given state to the server and, when the response succeeds with
 * data, stores the returned user info, clears the needs-completion flag and emits LoginCancelled.
 * The state is only read here and never changed. A failure or any other result does nothing.
 */
package com.quadevik.mitevel.login

import com.quadevik.mitevel.base.network.ApiHolder
import usecase.SubmitProfileUseCase
import profile.ProfileRequest
import network.ApiResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class LoginViewModelSubmitProfileClosure(private val viewModel: LoginViewModel) :
    (LoginViewState) -> Unit {
    override fun invoke(state: LoginViewState) {
        val profile = state.completeInformation
        val profileRequest = with(profile) {
            // Arguments are positional, so their order must match the ProfileRequest constructor.
            ProfileRequest(sex, avatar, nickName, invitationCode)
        }

        // Runs in a coroutine on Dispatchers.IO, so invoke returns before the request ends.
        viewModel.launch(Dispatchers.IO) {

            val submitProfileUseCase by ApiHolder(SubmitProfileUseCase::class.java)
            val submitResult = submitProfileUseCase().submit(profileRequest)

            when (submitResult) {
                is ApiResult.Success -> {
                    val result = submitResult.response.data
                    // A success with null data is ignored: nothing is saved and no effect is
                    // emitted.
                    if (result != null) {
                        viewModel.loginRepository.saveUserInfo(result.userInfo)
                        viewModel.loginRepository.setNeedToComplete(false)
                        // Emitted only after both repository writes.
                        viewModel.effects.emit(LoginCancelled)
                    }
                }

                is ApiResult.Failure -> {

                }

                else -> {}
            }
        }
    }
}
