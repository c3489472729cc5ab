/*
 * Supplies an OfflineViewModel on demand: given a state factory, it gets or creates the ViewModel
 * through MavericksViewModelProvider, scoped by a FragmentViewModelContext built from the
 * fragment, its activity and its arguments.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.news.offline.list

import com.airbnb.mvrx._fragmentArgsProvider
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import toast.ToastUtils
import kotlin.reflect.KClass

/**
 * viewModelClass picks the class to build, while viewModelClassInlined only supplies the lookup
 * key.
 */
class OfflineFragmentSpecialInlinedFragmentViewModelDefaultClosure( private val viewModelClass : KClass<out com.quadevik.mitevel.news.offline.list.OfflineViewModel> ,  private val thisFragment: Fragment,  private val viewModelClassInlined : KClass<out com.quadevik.mitevel.news.offline.list.OfflineViewModel>
    ) : (MavericksStateFactory<OfflineViewModel, OfflineState>) -> MavericksViewModel<OfflineState> {
      /**
       * requireActivity throws unless the fragment is attached, so invoke only after attachment;
       * false lets a missing ViewModel be created.
       */
      override fun invoke(stateFactory : MavericksStateFactory<OfflineViewModel, OfflineState>) = MavericksViewModelProvider.get(
        viewModelClass.java, OfflineState::class.java, FragmentViewModelContext(thisFragment.requireActivity(),thisFragment._fragmentArgsProvider(),thisFragment), viewModelClassInlined.java.name, false, stateFactory
      )
  }
