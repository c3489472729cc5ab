package com.quadevik.mitevel.video.category

import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.Fragment
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegate<VM : Any, S : Any>(
        private val viewModelClass: KClass<VM>,
        private val initializer: (S) -> VM, private val stateClass: KClass<S>) : n_2<Fragment, VM>() {

    override fun c(thisRef: Fragment, property: KProperty<*>): Lazy<VM> {
        return ApiExceptionMapper.viewModelDelegateFactory.create(thisRef,
                property,
                viewModelClass,
                VideoCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(stateClass),
                VideoViewState::class,
                initializer
            )
    }

}
