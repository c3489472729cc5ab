package com.quadevik.mitevel.task.reward

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass

class NewUserRewardFragmentSpecialInlinedFragmentViewModelDefaultClosure<VM : MavericksViewModel<NewUserRewardState>>(
    val viewModelClass: KClass<out VM>,
    private val thisFragment: Fragment,
    private val viewModelClassInlined: KClass<out VM>,
) :
    (t_2<out VM, NewUserRewardState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<MavericksViewModel<*>, *><out VM, NewUserRewardState>): VM = r0_2.b(
        viewModelClass = viewModelClass.java,
        stateClass = NewUserRewardState::class.java,
        viewModelContext = FragmentViewModelContext(
            activity = thisFragment.requireActivity(),
            args = d4.b_2.b(thisFragment),
            fragment = thisFragment
        ),
        key = viewModelClassInlined.java.name,
        initialStateFactory = stateFactory,
    )
}
