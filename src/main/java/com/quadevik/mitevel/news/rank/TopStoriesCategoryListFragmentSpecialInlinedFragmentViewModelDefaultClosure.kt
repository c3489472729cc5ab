package com.quadevik.mitevel.news.rank

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.f_2
import com.airbnb.mvrx.r0_2
import com.airbnb.mvrx.t_2
import fragmentargs.FragmentArgs
import kotlin.reflect.KClass

/**
 * Top Stories ViewModel factory
 */
class TopStoriesCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure(
    private val viewModelClass: KClass<*>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<*>
) : Function1<t_2, MavericksViewModel<*>> {
    override fun invoke(stateFactory: t_2): MavericksViewModel<*> {
        val activity: FragmentActivity = fragment.requireActivity()
        val args = FragmentArgs.argsOf(fragment)
        return r0_2.b(
            viewModelClass.java,
            TopStoriesCategoryState::class.java,
            f_2(activity, args, fragment),
            inlinedViewModelClass.java.name,
            false,
            stateFactory,
            16
        )
    }
}
