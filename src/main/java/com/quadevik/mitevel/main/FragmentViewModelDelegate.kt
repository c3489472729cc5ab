package com.quadevik.mitevel.main

import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.quadevik.mitevel.base.local.location.LocationViewModel
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class FragmentViewModelDelegate(
    private val viewModelClass: KClass<out MavericksViewModel<LocationViewModel>>,
    private val initializer: MainFragmentSpecialInlinedFragmentViewModelDefaultClosure,
    private val viewModelClassInlined: KClass<out MavericksViewModel<LocationViewModel>>
) : n_2<Fragment, MavericksViewModel<LocationViewModel>>() {
    override fun c(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<MavericksViewModel<LocationViewModel>> = ApiExceptionMapper.ViewModelDelegateFactory.create(
        thisRef, property, viewModelClass,
        { viewModelClassInlined.java.name },
        LocationViewModel::class,
        initializer
    )
}
