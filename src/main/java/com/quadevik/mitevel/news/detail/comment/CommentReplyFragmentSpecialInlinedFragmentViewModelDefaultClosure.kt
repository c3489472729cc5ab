package com.quadevik.mitevel.news.detail.comment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.f_2
import com.airbnb.mvrx.r0_2
import com.airbnb.mvrx.t_2
import util.ToastUtils
import kotlin.reflect.KClass

class CommentReplyFragmentSpecialInlinedFragmentViewModelDefaultClosure(
    private val viewModelClass: KClass<*>,
    private val fragment: Fragment,
    private val keyClass: KClass<*>
) :
    (@JvmSuppressWildcards t_2) -> MavericksViewModel<*> {
    override fun invoke(stateFactory: t_2):
            MavericksViewModel<*> {
        return r0_2.b(
            viewModelClass.java,
            CommentReplyState::class.java,
            f_2(
                fragment.requireActivity(), ToastUtils.args(fragment), fragment
            ),
            keyClass.java.name,
            false,
            stateFactory,
        )
    }
}
