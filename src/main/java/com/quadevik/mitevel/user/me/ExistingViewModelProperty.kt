package com.quadevik.mitevel.user.me

import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksStateFactory
import com.quadevik.mitevel.login.LoginViewState
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ExistingViewModelProperty(
    private val viewModelClass: KClass<MavericksViewModel<*>>,
    private val initializer: (MavericksStateFactory<MavericksViewModel<*>, *>) -> MavericksViewModel<*>,
    private val inlinedViewModelClass: KClass<*>
) : n_2<Fragment, MavericksViewModel<*>>() {
    override fun c(thisRef: Fragment, property: KProperty<*>) =
        ApiExceptionMapper.ViewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            ExistingViewModelNameProvider(inlinedViewModelClass),
            LoginViewState::class,
            initializer
        )
}
