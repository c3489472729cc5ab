package com.quadevik.mitevel.main

import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.quadevik.mitevel.base.local.location.CountryLanguagesState
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class FragmentViewModelDelegate(
    private val viewModelClass: KClass<out MavericksViewModel<CountryLanguagesState>>,
    private val initializer: MainFragmentSpecialInlinedFragmentViewModelDefaultClosure,
    private val viewModelClassInlined: KClass<out MavericksViewModel<CountryLanguagesState>>
) : n_2<Fragment, MavericksViewModel<CountryLanguagesState>>() {
    override fun c(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<MavericksViewModel<CountryLanguagesState>> = ApiExceptionMapper.ViewModelDelegateFactory.create(
        thisRef, property, viewModelClass,
        { viewModelClassInlined.java.name },
        CountryLanguagesState::class,
        initializer
    )
}
