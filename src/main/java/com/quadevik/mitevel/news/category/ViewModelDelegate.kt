package com.quadevik.mitevel.news.category

import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.Fragment
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegate(
    val viewModelClass: KClass<*>,
    val viewModelProvider: (Any) -> Any,
    val keyViewModelClass: KClass<*>
) : n_2() {
    override fun c(thisRef: Any, property: KProperty<*>): Lazy<*> {
        val fragment = thisRef as Fragment
        return ApiExceptionMapper.ViewModelDelegateFactory.createViewModel(
            fragment, property, viewModelClass,
            NewsCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(keyViewModelClass),
            NewsViewState::class, viewModelProvider
        )
    }
}
