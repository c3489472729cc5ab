/*
 * Supplies the Mavericks factory that obtains the fragment-scoped CommentViewModel from
 * MavericksViewModelProvider, given a state factory. The view model context combines the host
 * activity, the fragment's arguments and the fragment itself.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.news.detail.comment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class CommentReplyFragmentSpecialInlinedFragmentViewModelDefaultClosure(
    private val viewModelClass: KClass<out CommentViewModel>,
    private val fragment: Fragment,
    private val keyClass: KClass<out CommentViewModel>
) :
    (MavericksStateFactory<CommentViewModel, CommentState>) -> MavericksViewModel<CommentState> {
    override fun invoke(stateFactory: MavericksStateFactory<CommentViewModel, CommentState>):
            MavericksViewModel<CommentState> {
        // The key is the key class's full name, so calls with the same key class resolve to the
        // same stored view model. The false flag lets the provider create one instead of requiring
        // an existing instance.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            CommentState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment
            ),
            keyClass.java.name,
            false,
            stateFactory,
        )
    }
}
