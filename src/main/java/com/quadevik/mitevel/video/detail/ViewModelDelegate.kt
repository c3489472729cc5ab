package com.quadevik.mitevel.video.detail

import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.quadevik.mitevel.webview.jsbridge.manager.ViewModelDelegateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegate(
    val viewModelClass: KClass<out MavericksViewModel<VideoDetailState>>,
    val viewModelFactory: VideoDetailFragmentSpecialInlinedFragmentViewModelDefaultClosure,
    val keyClass: KClass<*>
) : n_2() {
    override fun c(thisRef: Any, property: KProperty<*>): Lazy<MavericksViewModel<VideoDetailState>> {
        thisRef as Fragment
        return ViewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { keyClass.java.name },
            VideoDetailState::class,
            viewModelFactory
        )
    }
}
