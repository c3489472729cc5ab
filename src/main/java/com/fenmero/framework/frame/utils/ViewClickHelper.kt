/*
 * Two extensions that drop repeated clicks on a view: one with a fixed 1000 ms gap, one through
 * LambdaClickListener at 300 ms.
 */
package com.fenmero.framework.frame.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

object ViewClickHelper {
    /**
     * 视图点击防抖扩展函数，点击间隔为1000ms
     * @param owner 提供协程作用域的生命周期持有者
     * @param onClick 点击回调
     */
    fun View.throttleClick(
        owner: LifecycleOwner,
        onClick: () -> Unit
    ) {
        // The listener is set only when this coroutine runs in the owner's lifecycle scope, and
        // each call keeps its own lastClickTime.
        owner.lifecycleScope.launch {
            var lastClickTime = 0L
            setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis()
                    onClick()
                }
            }
        }
    }

    fun View.setThrottledClickListener(
        action: (View) -> Unit
    ) {
        setOnClickListener(LambdaClickListener(300L, action))

    }
}
