/*
 * Fetches or builds the CommentViewModel scoped to the given fragment through Mavericks' provider,
 * using the class name as the lookup key and the supplied factory for the initial state.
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

class CommentFragmentSpecialInlinedFragmentViewModelDefaultClosure(
	private val viewModelClass: KClass<CommentViewModel>,
	private val fragment: Fragment,
	private val viewModelClassInlined: KClass<CommentViewModel>
): (MavericksStateFactory<CommentViewModel, CommentState>) -> MavericksViewModel<CommentState> {
	override fun invoke(
		stateFactory: MavericksStateFactory<CommentViewModel, CommentState>
	): MavericksViewModel<CommentState>
		= MavericksViewModelProvider.get<CommentViewModel, CommentState>(
		viewModelClass.java,
		CommentState::class.java,
		FragmentViewModelContext(
			fragment.requireActivity(),
			fragment._fragmentArgsProvider(),
			fragment
		),
		viewModelClassInlined.java.name,
		false,
		stateFactory
	)
}
