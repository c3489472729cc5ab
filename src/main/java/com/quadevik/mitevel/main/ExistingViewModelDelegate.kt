/*
 * Supplies the property delegate through which a fragment obtains a Mavericks view model over
 * MainState. provideDelegate hands the fragment, the property, the view model class, a key lambda
 * and the state class to ApiExceptionMapper.ViewModelDelegateFactory.create, along with an
 * initializer that builds or looks up the view model.
 */
package com.quadevik.mitevel.main

import com.airbnb.mvrx.MavericksDelegateProvider
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
class ExistingViewModelDelegate(
    private val viewModelClass: KClass<out MavericksViewModel<MainState>>,
    private val initializer: MainFragmentSpecialInlinedExistingViewModelDefaultClosure,
    private val viewModelClassInlined: KClass<out MavericksViewModel<MainState>>
) : MavericksDelegateProvider<Fragment, MavericksViewModel<MainState>>() {
    /**
     * The lambda returns the Java class name of viewModelClassInlined, not of viewModelClass, so
     * the two classes passed in may differ in what they are used for.
     */
    override fun provideDelegate(
        fragment: Fragment,
        property: KProperty<*>
    ): Lazy<MavericksViewModel<MainState>> {
        return ApiExceptionMapper.ViewModelDelegateFactory.create(
            fragment,
            property,
            viewModelClass,
            { viewModelClassInlined.java.name },
            MainState::class,
            initializer
        )
    }
}
