/*
 * Once loading ends, this hides the progress view and stops its animation for a NewsViewState. It
 * then shows either the retry view or the fragment's dialog. For example, page 2, or page 1 with
 * items already listed, goes to the dialog branch.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.visible
import bindings.NewsCategoryBinding as CategoryViews

internal class NewsCategoryListFragmentObserveViewEventsClosure5x1x1(
    private val views: CategoryViews,
    private val fragment: NewsCategoryListFragment,
) : (NewsViewState) -> Unit {

    override fun invoke(state: NewsViewState) {
        views.progress.gone()
        views.progress.cancelAnimation()
        // The retry view is only offered when the first page failed and nothing is listed yet
        if (state.page == 1 &&
            fragment.adapter.itemCount <= 0
        ) {
            views.retry.visible()
        } else {
            views.retry.gone()
            // The dialog is shown only when isShown reports that it is not already up.
            if (!fragment.dialog.isShown())
                fragment.dialog.show2(fragment.childFragmentManager)
        }
    }
}
