package com.quadevik.mitevel.user.me

import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksStateFactory
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import profile.ProfileState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class FragmentViewModelProperty(
        private val viewModelClass: KClass<MavericksViewModel<*>>,
        private val initializer: (MavericksStateFactory<MavericksViewModel<*>, *>) -> MavericksViewModel<*>,
        private val inlinedViewModelClass: KClass<*>
) : n_2<Fragment, MavericksViewModel<*>>() {
    override fun c(thisRef: Fragment, property: KProperty<*>) =
        ApiExceptionMapper.ViewModelDelegateFactory.createLazyViewModel(
                thisRef,
                property,
                viewModelClass,
                FragmentViewModelNameProvider(inlinedViewModelClass),
                ProfileState::class,
                initializer)
}
