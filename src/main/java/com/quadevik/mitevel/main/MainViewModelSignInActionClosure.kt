/*
 * Calls the sign-in endpoint and records a SignInReward in MainState through
 * MainViewModel.updateState.
 */
package com.quadevik.mitevel.main

import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import app.signin.SignInResult as SignInReward

internal class MainViewModelSignInActionClosure(private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On success, the reward is built from 1 plus the response's adKey and signInEarnCoins. On
        // failure all three fields are 0.
        when (val response = viewModel.taskApi().signIn()) {
            is ApiResult.Success -> {
                // A success whose data is null leaves the state unchanged.
                response.response.data?.let { res ->
                    viewModel.updateState {
                        copy(
                            signInReward = SignInReward(1, res.adKey, res.signInEarnCoins)
                        )
                    }
                }
            }
            is ApiResult.Failure -> viewModel.updateState {
                copy(
                    signInReward = SignInReward(0, 0, 0)
                )
            }
        }
    }
}
