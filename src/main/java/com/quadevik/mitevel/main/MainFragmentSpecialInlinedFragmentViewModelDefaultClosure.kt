package com.quadevik.mitevel.main

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.quadevik.mitevel.base.local.location.LocationViewModel
import utils.ToastUtils
import kotlin.reflect.KClass

class MainFragmentSpecialInlinedFragmentViewModelDefaultClosure(private val viewModelClass: KClass<out MavericksViewModel<LocationViewModel>>,
                                   private val fragmentViewModel: Fragment,
                                   private val viewModelClassInlined: KClass<out MavericksViewModel<LocationViewModel>>
) : Function1<MavericksStateFactory<MavericksViewModel<LocationViewModel>, LocationViewModel>, MavericksViewModel<LocationViewModel>> {

    override fun invoke(p1: MavericksStateFactory<MavericksViewModel<LocationViewModel>, LocationViewModel>): MavericksViewModel<LocationViewModel> {
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            LocationViewModel::class.java,
            FragmentViewModelContext(
                fragmentViewModel.requireActivity(),
                ToastUtils.ownerOf(fragmentViewModel),
                fragmentViewModel
            ),
            viewModelClassInlined.java.name,
            initialStateFactory = p1
        )
    }
}
