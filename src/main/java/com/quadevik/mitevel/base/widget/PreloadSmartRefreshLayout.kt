package com.quadevik.mitevel.base.widget

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class PreloadSmartRefreshLayout (context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs) {
    /** 不经上拉手势直接触发加载更多 */
    fun preloadMore() {
        // Runs only when the layout is idle, passes the check u(C) and u0 is false, so a load
        // already under way or a pull in progress is never restarted.
        if (X0 === RefreshState.None && u(C) && !u0) {
            setViceState(RefreshState.Loading)
            val animator = h1
            if (animator != null) {
                // Zero duration before cancel stops the running animator from playing out or
                // jumping back to its end value.
                animator.setDuration(0)
                animator.cancel()
            }
            h1 = null
            val state = RefreshState.PullUpToLoad
            val setter = W0
            setter.e(state)
            val footer = S0
            if (footer != null) {
                if (X0 != RefreshState.ReleaseToLoad) {
                    setter.e(RefreshState.ReleaseToLoad)
                }
                x(RefreshState.LoadReleased)
                setStateDirectLoading(true) // 设置状态进入加载中
                d1 = false
                var endHeight = N0
                // Values under 10 are treated as a ratio of I0, e.g. 2.0 with I0 = 60 gives an end
                // height of 120.
                if (endHeight < 10) {
                    endHeight *= I0
                }
                if (footer is ClassicsFooter) {
                    footer.h(this, I0, endHeight.toInt())
                }
            } else {
                // Without a footer there is nothing to show loading in, so the state goes back to
                // None.
                setter.e(RefreshState.None) //状态恢复到刷新前的效果
            }
        }
    }
}
