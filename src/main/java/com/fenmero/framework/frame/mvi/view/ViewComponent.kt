/*
 * Base for a sub-component that renders Mavericks state inside an activity or fragment, using that
 * owner's lifecycle as its own.
 */
package com.fenmero.framework.frame.mvi.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import com.airbnb.mvrx.MavericksView

/**
 * 定制功能处理
 * （一般作为嵌入`activity/Fragment`中的子组件拆分使用）
 *
 */
abstract class ViewComponent(private val lifecycleOwner: LifecycleOwner) : MavericksView,
    DefaultLifecycleObserver {
    /**
     * Any other owner throws here, and a fragment not yet attached gives null.
     */
    private val activity: FragmentActivity? = when (lifecycleOwner) {
        is FragmentActivity -> lifecycleOwner
        is Fragment -> lifecycleOwner.activity
        else -> throw IllegalArgumentException("ViewComponent must attach to `ComponentActivity` or `Fragment`")
    }

    private val savedStateKey by lazy {
        javaClass.canonicalName ?: ""
    }

    /**
     * Mavericks ties its state subscriptions to this lifecycle.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleOwner.lifecycle

    override fun invalidate() {}

}
