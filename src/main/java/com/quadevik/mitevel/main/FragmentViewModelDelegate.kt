/*
 * Supplies the property delegate that gives a fragment a Mavericks view model over
 * CountryLanguagesState. It mirrors ExistingViewModelDelegate but is typed to that state. The
 * initializer it forwards, MainFragmentSpecialInlinedFragmentViewModelDefaultClosure, scopes the
 * view model to the fragment rather than to its activity.
 */
package com.quadevik.mitevel.main

import com.airbnb.mvrx.MavericksDelegateProvider
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.quadevik.mitevel.base.local.location.CountryLanguagesState
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
class FragmentViewModelDelegate(
    private val viewModelClass: KClass<out MavericksViewModel<CountryLanguagesState>>,
    private val initializer: MainFragmentSpecialInlinedFragmentViewModelDefaultClosure,
    private val viewModelClassInlined: KClass<out MavericksViewModel<CountryLanguagesState>>
) : MavericksDelegateProvider<Fragment, MavericksViewModel<CountryLanguagesState>>() {
    /**
     * The lookup key is the Java class name of viewModelClassInlined, computed lazily through the
     * lambda each time the factory asks for it.
     */
    override fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<MavericksViewModel<CountryLanguagesState>> = ApiExceptionMapper.ViewModelDelegateFactory.create(
        thisRef, property, viewModelClass,
        { viewModelClassInlined.java.name },
        CountryLanguagesState::class,
        initializer
    )
}
