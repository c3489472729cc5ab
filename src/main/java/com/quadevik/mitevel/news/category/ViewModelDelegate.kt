/*
 * Supplies a fragment's Mavericks view model delegate. When the property is bound, creation is
 * handed to ApiExceptionMapper.ViewModelDelegateFactory with the view model class, a key closure
 * built from keyViewModelClass, NewsViewState as the state type, and the provider.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.news.category

import com.airbnb.mvrx.MavericksDelegateProvider
import androidx.fragment.app.Fragment
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegate(
    val viewModelClass: KClass<*>,
    val viewModelProvider: (Any) -> Any,
    val keyViewModelClass: KClass<*>
) : MavericksDelegateProvider<Any, Any>() {
    override fun provideDelegate(thisRef: Any, property: KProperty<*>): Lazy<Any> {
        // An owner that is not a Fragment fails here with ClassCastException.
        val fragment = thisRef as Fragment
        return ApiExceptionMapper.ViewModelDelegateFactory.createViewModel(
            fragment, property, viewModelClass,
            NewsCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(keyViewModelClass),
            NewsViewState::class, viewModelProvider
        )
    }
}
