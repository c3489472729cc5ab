package com.quadevik.mitevel.video.download

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.f_2
import com.airbnb.mvrx.r0_2
import com.airbnb.mvrx.t_2
import kotlin.reflect.KClass

class DownloadListViewModelProvider(
    val viewModelClass: KClass<*>,
    val fragment: Fragment,
    val viewModelClassInlined: KClass<*>
) : (t_2) -> MavericksViewModel<*> {
    /**
     * The state class is always DownloadVideoViewState whatever viewModelClass is. The name passed
     * comes from viewModelClassInlined, not viewModelClass.
     */
    override fun invoke(stateFactory: t_2): MavericksViewModel<*> =
        r0_2.b(
            viewModelClass.java,
            DownloadVideoViewState::class.java,
            f_2(fragment.requireActivity(), d4.b_2.b(fragment), fragment),
            viewModelClassInlined.java.name,
            false,
            stateFactory
        )
}
