/*
 * Turns incoming RewardState actions into NewUserRewardState updates and one-off BaseEffect
 * events. Loading and Success both read invite info on the IO dispatcher in two steps, first from
 * getInviteInfo and then from fetchInviteInfo, and each non-null result replaces inviteInfo. Idle
 * raises a persisted counter and copies it into withDrawPeople. Failure loads withdraw tips from
 * the repository's remote data source.
 */
package com.quadevik.mitevel.task.reward

import androidx.activity.t_2
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.storage.mmkv.MMKVOwner as MMKVStorage
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.launchCatch
import kotlinx.coroutines.launch
import com.quadevik.mitevel.task.repository.UserTaskRepository
import com.quadevik.mitevel.user.export.UserService
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.Dispatchers

class NewUserRewardViewModel(initialState: NewUserRewardState) :
    MviViewModel<NewUserRewardState, RewardState, BaseEffect>(initialState), MMKVStorage {

    //假用户数
    private var peopleCount by mmkvLong(150000L)


    private val userService:UserService by lazy {
        t_2.g(UserService::class.java)
    }
    private val userTaskRepository by lazy {
        UserTaskRepository()
    }
    override fun handleAction(action: RewardState) {
        when (action) {
            is RewardState.Loading -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The getInviteInfo result is applied before fetchInviteInfo runs, so a later
                    // non-null result overwrites it, and a null from either call leaves inviteInfo
                    // unchanged.
                    val inviteInfo = userService.getInviteInfo()
                    inviteInfo?.let {
                        setState {
                            copy(inviteInfo = inviteInfo)
                        }
                    }
                    userService.fetchInviteInfo()?.let {
                        setState {
                            copy(inviteInfo = it)
                        }
                    }
                }
            }

            is RewardState.Success ->
                viewModelScope.launch(Dispatchers.IO) {
                    // FinishEvent is emitted even when both calls return null, and syncInviteInfo
                    // becomes true only when fetchInviteInfo returns non-null.
                    effects.emit(BaseEffect.ShowLoadingEvent)
                    val inviteInfo = userService.getInviteInfo()
                    inviteInfo?.let {
                        setState {
                            copy(inviteInfo = inviteInfo)
                        }
                    }
                    userService.fetchInviteInfo()?.let {
                        setState {
                            copy(inviteInfo = it, syncInviteInfo = true)
                        }
                    }
                    effects.emit(BaseEffect.FinishEvent)
                }

            is RewardState.Idle ->{
                // The range is inclusive, so each Idle adds 100 to 999; for example, 150000 plus
                // 437 stores and shows 150437.
                val randomPoints = Random.nextInt(100..999)
                peopleCount += randomPoints
                setState {
                    copy(withDrawPeople = peopleCount)
                }
            }
            is RewardState.Failure -> viewModelScope.launchCatch(Dispatchers.IO, error = {
                it.message
            }
            ) {
                // Runs on the IO dispatcher; the error lambda above only reads the exception's
                // message and does not change state.
                val tips = userTaskRepository.userTaskRemoteDataSource.getWithdrawTips()
                setState {
                    copy(tips = tips)
                }

            }


        }
    }

    /**
     * Fixed identifier supplied to satisfy MMKVStorage.
     */
    override val id: String
        get() = "mitevel.app"

}
