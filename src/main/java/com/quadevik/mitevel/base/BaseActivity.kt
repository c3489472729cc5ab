package com.quadevik.mitevel.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.gyf.immersionbar.ImmersionBar
import router.RouterHelper

/**
 * The app's screens: routed @Autowired fields are injected, the binding from [createBinding]
 * becomes the content, then [initViews] and [observeViewEvents] run.
 */
abstract class BaseActivity : AppCompatActivity(), MavericksView {
    lateinit var binding: ViewBinding

    abstract fun createBinding(): ViewBinding

    open fun initViews() {}

    open fun observeViewEvents() {}

    /** Called when the user's country or language changes. */
    open fun updateCountryLanguage() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterHelper.inject(this)
        binding = createBinding()
        setContentView(binding.root)
        initViews()
        observeViewEvents()
    }

    /**
     * Lays [view] (a top bar of fixed height) under the status bar: its top padding and height
     * grow by the status bar's height.
     */
    fun setImmerseLayout(view: View) {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(window, this)
        view.setPaddingRelative(view.paddingStart, view.paddingTop + statusBarHeight, view.paddingEnd, view.paddingBottom)
        view.layoutParams.height = view.layoutParams.height + statusBarHeight
    }

    /** Draws the screen under a transparent status bar with dark icons; pair with [setImmerseLayout]. */
    fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
    }

    override fun invalidate() {}
}
