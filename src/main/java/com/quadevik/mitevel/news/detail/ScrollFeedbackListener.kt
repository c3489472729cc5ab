/*
 * Tracks reading progress on each scroll change of the detail scroll view. It sends
 * ScrolledToBottom at the exact bottom, reports view-portion events at progress steps, sends
 * ExitGuide at two steps, and starts a one-time recommendation preload near the end. The caller
 * owns feedbackPortionMap and isPreloadRecommends, which keep one-shot flags across events; keys 1
 * to 4 must be present, since each is read with !!.
 */
package com.quadevik.mitevel.news.detail

import androidx.core.widget.NestedScrollView
import bindings.RenderDetailBinding
import com.airbnb.mvrx.withState
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.statistics.CommonEventValue
import kotlin.jvm.internal.Ref
import com.quadevik.mitevel.news.detail.NewsDetailAction as NewsDetailIntent

/**
 * 滑动反馈监听
 * @param feedbackPortionMap: 记录上报的百分比
 * @param isPreloadRecommends: 是否预加载过推荐文章。
 */
class ScrollFeedbackListener(
    private val fragment: RenderDetailFragment,
    private val feedbackPortionMap: MutableMap<Int, Boolean>,
    private val isPreloadRecommends: Ref.BooleanRef,
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val b =
            fragment.binding as RenderDetailBinding
        val te = b.scrollView.getChildAt(0) ?: return
        val csv = te.measuredHeight
        val sv = b.scrollView.scrollY
        // Exact equality, so the bottom counts only when scrollY plus viewport height equals the
        // child's measured height.
        if (csv == sv + b.scrollView.height) {
            val newsId = fragment.newsId
            if (newsId != null) {
                fragment.viewModel.sendIntent(NewsDetailIntent.ScrolledToBottom(newsId))
            }
        }
        // Fraction seen up to the viewport bottom; scrollY 700, viewport 800 and content 3000 give
        // 0.5.
        val per = (b.scrollView.scrollY + b.scrollView.height).toDouble() / csv
        // 每次滚动最多处理一个比例档位
        if (per >= 0.3 && !feedbackPortionMap[1]!!) {
            feedbackPortionMap[1] = true
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).run {
                itemIdKey.set(fragment.newsId)
                recIdKey.set(fragment.recId)
                typeKey.set(RecommendFeedbackStatEvent.Type.NEWS)
                fromKey.set(fragment.from)
                genderKey.set(fragment.gender)
                portionKey.set("%.2f".format(0.3))
                reportAll()
            }
            fragment.viewModel.sendIntent(NewsDetailIntent.ExitGuide)
        } else if (per > 0.5 && !feedbackPortionMap[2]!!) {
            // Because the steps form an else-if chain, this step runs only after step 1 is set; a
            // jump from 0.2 to 0.9 fires one step per event.
            feedbackPortionMap[2] = true
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).run {
                itemIdKey.set(fragment.newsId)
                recIdKey.set(fragment.recId)
                fromKey.set(fragment.from)
                genderKey.set(fragment.gender)
                typeKey.set(RecommendFeedbackStatEvent.Type.NEWS)
                portionKey.set("%.2f".format(0.5))
                reportAll()

            }
        } else if (per >= 0.6 && !feedbackPortionMap[3]!!) {
            feedbackPortionMap[3] = true
            fragment.viewModel.sendIntent(NewsDetailIntent.ExitGuide)
        } else if (per >= 0.8 && !feedbackPortionMap[4]!!) {
            feedbackPortionMap[4] = true
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).run {
                itemIdKey.set(fragment.newsId)
                recIdKey.set(fragment.recId)
                fromKey.set(fragment.from)
                genderKey.set(fragment.gender)
                typeKey.set(RecommendFeedbackStatEvent.Type.NEWS)
                // The 0.8 step reports a portion of 1.00.
                portionKey.set("%.2f".format(1.0))
                reportAll()
            }
        }

        val shareInfoHeight = b.shareInfoLayout.measuredHeight
        // This is true once the viewport bottom is within shareInfoHeight of the content end;
        // content 3000 with share info 400 triggers at 2600.
        if (csv - shareInfoHeight <= sv + fragment.binding.scrollView.height) {
            if (!isPreloadRecommends.element) {
                isPreloadRecommends.element = true
                withState(fragment.viewModel) { state -> fragment.preloadRecommends(state) }
            }
        }
    }
}
