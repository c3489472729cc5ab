/*
 * Runs after a new list is applied: on a refresh it marks refreshing complete in the view model,
 * then waits half a second and scrolls the list back to the top on the main thread.
 */
package com.quadevik.mitevel.news.category

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AddAdapterNewsRefresh(val isRefresh: Boolean, val fragment: NewsCategoryListFragment) : () -> Unit {
    override fun invoke() {
        if (isRefresh) {
            fragment.viewModel.dispatch(NewsCategoryAction.SetRefreshComplete)

            CoroutineScope(Dispatchers.Default).launch {
                delay(500)
                withContext(Dispatchers.Main){
                    fragment.binding?.recyclerView?.scrollToPosition(0)
                }
            }
        }
    }
}
