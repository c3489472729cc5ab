/*
 * Fetches remote wallet info, stores it in the user repository, then copies it into the profile
 * view state.
 */
package com.quadevik.mitevel.user.me

import kotlinx.coroutines.CoroutineScope

class ProfileViewModelGetWalletInfoClosure2(private val model: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null response returns early, so nothing is stored or shown.
        val walletInfo = model.userRepository.remoteDataSource.getWalletInfo().takeIf { it != null }?: return
        model.userRepository.setMyWalletInfo(walletInfo)
        model.updateState { copy(walletInfo = walletInfo) }
    }

}
