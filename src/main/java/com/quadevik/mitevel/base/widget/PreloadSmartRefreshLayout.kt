package com.quadevik.mitevel.base.widget

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class PreloadSmartRefreshLayout (context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs) {
    /** 不经上拉手势直接触发加载更多 */
    fun preloadMore() {
        // Runs only when the layout is idle, load-more is enabled and there is more data, so a
        // load already under way or a pull in progress is never restarted.
        if (mState === RefreshState.None && isEnableRefreshOrLoadMore(mEnableLoadMore) && !mFooterNoMoreData) {
            setViceState(RefreshState.Loading)
            val animator = reboundAnimator
            if (animator != null) {
                // Zero duration before cancel stops the running animator from playing out or
                // jumping back to its end value.
                animator.setDuration(0)
                animator.cancel()
            }
            reboundAnimator = null
            val state = RefreshState.PullUpToLoad
            val setter = mKernel
            setter.setState(state)
            val footer = mRefreshFooter
            if (footer != null) {
                if (mState != RefreshState.ReleaseToLoad) {
                    setter.setState(RefreshState.ReleaseToLoad)
                }
                notifyStateChanged(RefreshState.LoadReleased)
                setStateDirectLoading(true) // 设置状态进入加载中
                mFooterLocked = false
                var endHeight = mFooterMaxDragRate
                // Values under 10 are treated as a ratio of the footer height, e.g. 2.0 with a
                // 60 px footer gives an end height of 120.
                if (endHeight < 10) {
                    endHeight *= mFooterHeight
                }
                if (footer is ClassicsFooter) {
                    footer.onStartAnimator(this, mFooterHeight, endHeight.toInt())
                }
            } else {
                // Without a footer there is nothing to show loading in, so the state goes back to
                // None.
                setter.setState(RefreshState.None) //状态恢复到刷新前的效果
            }
        }
    }
}
