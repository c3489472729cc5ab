package com.quadevik.mitevel.task.reward

import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Supplies the lazily created view model of NewUserRewardFragment.
class ViewModelDelegate<VM : MavericksViewModel<NewUserRewardState>>(
    val viewModelClass: KClass<out VM>,
    val viewModelFactory: NewUserRewardFragmentSpecialInlinedFragmentViewModelDefaultClosure<VM>,
    val viewModelClassInlined: KClass<out VM>,
) : n_2<Fragment, VM>() {

    override fun c(
        thisRef: Fragment,
        property: KProperty<*>,
    ): Lazy<VM> = com.quadevik.mitevel.webview.jsbridge.manager.b_2.a_5.a(
        thisRef,
        property,
        viewModelClass,
        ViewModelNameProvider(viewModelClassInlined),
        NewUserRewardState::class,
        viewModelFactory
    )
}
