/*
 * Holds the main screen's MVI state and one-shot UI events.
 */
package com.quadevik.mitevel.main

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import livedata.SingleLiveEvent
import newstask.TaskApi

/**
 * handleAction maps each MainAction to either a state copy or a posted event. Four actions flip
 * isActive or isNewsRefreshing through setState, and two forward their payload to the
 * SingleLiveEvent fields. Any other action is ignored.
 */
class MainViewModel(initialState: MainState) :
    MviViewModel<MainState, MainAction, BaseEffect>(initialState) {

    /**
     * Created through the ApiHolder delegate and called as taskApi() by
     * MainViewModelSignInActionClosure.
     */
    internal val taskApi by ApiHolder(TaskApi::class.java)

    override fun handleAction(action: MainAction) {
        when (action) {
            is MainAction.Deactivate -> setState {
                copy(isActive = false)
            }
            is MainAction.Activate -> setState {
                copy(isActive = true)
            }
            is MainAction.StopNewsRefresh -> setState {
                copy(isNewsRefreshing = false)
            }
            is MainAction.StartNewsRefresh -> setState {
                copy(isNewsRefreshing = true)
            }
            is MainAction.SelectTabIndex -> toastResEvent.postValue(action.index)
            is MainAction.SelectNewsCategory -> toastTextEvent.postValue(action.category)
            else -> Unit
        }
    }

    // Lets MainViewModelSignInActionClosure update the state from outside this class
    internal fun updateState(reducer: MainState.() -> MainState) = setState(reducer)

    /**
     * SingleLiveEvent fields deliver each posted value once.
     */
    val dailySignInEvent = SingleLiveEvent<Boolean>()
    /** Set when the region chooser closes, by a choice or by going back. */
    val regionClosed = SingleLiveEvent<Boolean>()
    val toastResEvent = SingleLiveEvent<Int>()
    val toastTextEvent = SingleLiveEvent<String>()
}
