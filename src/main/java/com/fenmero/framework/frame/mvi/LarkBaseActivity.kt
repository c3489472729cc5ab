/*
 * Base activity that builds its view binding in onCreate, makes it the content view, and then sets
 * up the immersion status bar. That setup then calls onImmersionPrepare, onImmersionReady,
 * onViewsSetup and onDataSetup, in that order. Subclasses supply only createBinding. Because views
 * is set before any hook runs, the hooks may read it. Helpers can pad a view under the status bar
 * or switch the status bar to dark icons.
 */
package com.fenmero.framework.frame.mvi

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.ImmersionBar
import com.fenmero.framework.frame.R
import com.fenmero.framework.frame.utils.StatusBarUtils
import router.RouterHelper
import tech.okcredit.layout_inflator.OkLayoutInflater

/**
 * @param VB 视图层组件
 */
abstract class LarkBaseActivity<VB : ViewBinding> : AppCompatActivity(), MavericksView {

    /**
     * Set in onCreate before setContentView; as a lateinit, reading it any earlier throws.
     */
    lateinit var views: VB

    var pendingJob: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterHelper.getInstance()
        RouterHelper.inject(this)
        // 各步骤前后取时间戳
        val prev = System.currentTimeMillis()
        // Created first so that views.root exists to become the content; setupImmersionBar later
        // calls findViewById against this hierarchy.
        views = createBinding()
        val bindingCreated = System.currentTimeMillis()
        val contentStart = System.currentTimeMillis()
        setContentView(views.root)
        val contentSet = System.currentTimeMillis()
        val immersionStart = System.currentTimeMillis()
        setupImmersionBar()
        val immersionSet = System.currentTimeMillis()
    }

    abstract fun createBinding(): VB

    fun cancelJob() {
        pendingJob?.dismiss()
        pendingJob = null
    }

    open fun onImmersionPrepare() {
    }

    open fun onImmersionReady() {
    }

    open fun onViewsSetup() {
    }

    open fun onDataSetup() {
    }

    override fun invalidate() {}

    private val okLayoutInflater: OkLayoutInflater by lazy { OkLayoutInflater(this) }

    /**
     * Grows a bar view by the status bar height: top padding and layout height both gain it, so
     * the view's content keeps its size below the bar. For example, a 48px view under a 24px
     * status bar becomes 72px tall with 24px more top padding. Calling it twice adds the height
     * twice.
     */
    fun setImmerseLayout(view: View) {
        val window: Window = this.window
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(window, this)
        view.setPaddingRelative(
            view.paddingStart,
            view.paddingTop + statusBarHeight,
            view.paddingEnd,
            view.paddingBottom
        )
        view.layoutParams.height = view.layoutParams.height + statusBarHeight
    }

    fun setupImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        // The bar view takes the status bar's height; it also makes the bar fit that view.
        val statusBarView = findViewById<View>(R.id.statusBarView)
        if (statusBarView != null) {
            immersionBar.statusBarView(statusBarView)
        }
        immersionBar.statusBarDarkFont(false, 0f)
        // The keyboard is handled with the keyboard mode already set.
        immersionBar.keyboardEnable(true)
        immersionBar.init()
        onImmersionPrepare()
        onImmersionReady()
        onViewsSetup()
        onDataSetup()
    }

    fun setDarkStatusBar() {
        val immersionBar = ImmersionBar.with(this)
        // These checks pick systems that support dark status bar icons, which get alpha 0; any
        // other system gets 0.2 as the status bar alpha instead.
        if (OSUtils.isMIUI6Later()
            || OSUtils.isFlymeOS4Later()
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            immersionBar.statusBarDarkFont(true, 0f)
        } else {
            immersionBar.statusBarDarkFont(true, 0.2f)
        }
        immersionBar.init()
    }

}
