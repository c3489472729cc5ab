/*
 * Applies a videos list to the fragment. It hides the retry and progress views when there are
 * videos and submits a mutable copy of the list to the adapter. After the adapter commits, a
 * refresh state scrolls to the top.
 */
package com.quadevik.mitevel.video.category

import com.fenmero.framework.frame.utils.extensions.hide
import com.quadevik.mitevel.video.export.data.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VideoCategoryListFragmentObserveViewEventsClosure3x1(
    private val videos: List<Video>,
    private val fragment: VideoCategoryListFragment
) : (VideoViewState) -> Unit {
    override fun invoke(state: VideoViewState) {
        // An empty list leaves the retry and progress views unchanged.
        if (videos.isNotEmpty()) {
            fragment.binding.retry.hide()
            fragment.binding.progress.apply { visibility = android.view.View.GONE; cancelAnimation() }
        }
        // 是否为刷新
        val isRefresh = state.isRefresh
        // 更新 adapter
        fragment.adapter.submitList(videos.toMutableList(), true) {
            // 当 isRefresh 为 true 时，加 500ms 延迟后滚动到顶部
            if (isRefresh) {
                // 使用协程延迟 500ms 后执行滚动
                CoroutineScope(Dispatchers.IO).launch {
                    // The 500 ms wait runs off the main thread. The scroll then switches to
                    // Dispatchers.Main because it touches views.
                    delay(500) // 延迟 500ms
                    withContext(Dispatchers.Main) {
                        // 滚动到顶部显示最新数据
                        fragment.binding.recyclerView.scrollToPosition(0)
                    }
                }
            }
        }
    }
}
