/*
 * Suspend block for a top stories row. It waits 30 seconds, then on the main thread records in
 * NewsCategoryLocalSource for the key that the left scroll is known. It then stops the left arrow
 * animation and hides the arrow.
 */
package com.quadevik.mitevel.news.main.delegate

import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.ViewVisibilityExtensions
import com.quadevik.mitevel.news.repository.NewsCategoryLocalSource
import bindings.TopStoriesBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class NewsTopStoriesDelegateOnBindViewHolderClosure2(
    private val key: String,
    private val holder: BindingViewHolder<TopStoriesBinding>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay can be cancelled, so cancelling the calling scope during the 30 seconds ends the
        // block before the flag is set or the arrow is hidden.
        delay((30 * 1000).toLong())
        // The delay runs on the caller's dispatcher; the flag write and view changes switch to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            NewsCategoryLocalSource(key).knownTopNewsLeftScroll = true
            holder.binding.leftArrow.cancelAnimation()
            ViewVisibilityExtensions.hide(holder.binding.leftArrow)
        }
    }
}
