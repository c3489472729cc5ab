/*
 * Handles the Me page's four loads. The user, invite and wallet loads first set state from
 * userRepository's own getters, then fetch again from its remoteDataSource on Dispatchers.IO. The
 * user and invite loads write a non-null fetched value back to the repository before updating
 * state. The wallet fetch runs in a separate closure that sets state through updateState. The
 * unread count has no first step: it asks the message API and stores a successful count both in
 * AppPrefs and in state.
 */
package com.quadevik.mitevel.user.me

import app.api.MessageApi
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.user.export.data.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import message.MessageRequest
import mitevel.store.AppPrefs
import network.ApiResult
import profile.ProfileAction
import profile.ProfileState

/**
 * The Me page's data: each load shows the cached copy first, then the server's.
 */
class ProfileViewModel(initialState: ProfileState) :
    MviViewModel<ProfileState, ProfileAction, BaseEffect>(initialState) {

    val userRepository by lazy(ProfileViewModelUserRepositoryClosure2)

    private val messageApi by ApiHolder(MessageApi::class.java)

    // Gives the wallet closure access to the protected setState.
    internal fun updateState(reducer: ProfileState.() -> ProfileState) {
        setState(reducer)
    }

    override fun handleAction(action: ProfileAction) {
        when (action) {
            is ProfileAction.LoadUserInfo -> {
                setState { copy(userInfo = userRepository.getMyUserInfo()) }
                viewModelScope.launch(Dispatchers.IO) {
                    // A null reply ends the coroutine, leaving the state set just above as it is.
                    val userInfo = userRepository.remoteDataSource.getMyUserInfo() ?: return@launch
                    userRepository.setMyUserInfo(userInfo)
                    setState { copy(userInfo = userInfo) }
                }
            }

            is ProfileAction.LoadInviteInfo -> {
                setState { copy(inviteInfo = userRepository.getMyInviteInfo()) }
                viewModelScope.launch(Dispatchers.IO) {
                    // As for the user info, a null invite reply ends the coroutine without
                    // touching the repository or state.
                    val inviteInfo = userRepository.remoteDataSource.getMyInviteInfo() ?: return@launch
                    userRepository.setMyInviteInfo(inviteInfo)
                    setState { copy(inviteInfo = inviteInfo) }
                }
            }

            is ProfileAction.LoadWalletInfo -> {
                setState { copy(walletInfo = userRepository.getMyWalletInfo()) }
                viewModelScope.launch(Dispatchers.IO) {
                    // invoke(this) hands the launched IO coroutine's scope to the closure, which
                    // holds this view model.
                    ProfileViewModelGetWalletInfoClosure2(this@ProfileViewModel).invoke(this)
                }
            }

            is ProfileAction.LoadUnReadMessageCount -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The request sends the stored readMessageVersion as max and asks for the
                    // count of notification-type messages only.
                    val result = messageApi().getUnreadNum(MessageRequest(max = AppPrefs().readMessageVersion, type = MessageType.NOTIFICATION.type))
                    if (result is ApiResult.Success) {
                        // A success without data or without num skips both the AppPrefs write and
                        // the state update.
                        val count = result.response.data?.num ?: return@launch
                        AppPrefs().unreadMessageCount = count
                        setState { copy(unreadMessageCount = count) }
                    }
                }
            }
        }
    }
}
