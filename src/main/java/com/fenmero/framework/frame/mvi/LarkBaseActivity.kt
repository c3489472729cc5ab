package com.fenmero.framework.frame.mvi

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.m_2
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.d0_2
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.f_2
import com.fenmero.framework.frame.R
import com.fenmero.framework.frame.utils.StatusBarUtils
import router.RouterHelper
import tech.okcredit.layout_inflator.OkLayoutInflater

/**
 * @param VB 视图层组件
 */
abstract class LarkBaseActivity<VB : ViewBinding> : AppCompatActivity(), d0_2 {

    lateinit var views: VB

    var pendingJob: m_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterHelper.getInstance()
        RouterHelper.inject(this)
        // 各步骤前后取时间戳
        val prev = System.currentTimeMillis()
        views = createBinding()
        val bindingCreated = System.currentTimeMillis()
        val contentStart = System.currentTimeMillis()
        // The binding must exist before this call, since its root becomes the content view.
        setContentView(views.root)
        val contentSet = System.currentTimeMillis()
        val immersionStart = System.currentTimeMillis()
        // Immersion setup also runs onImmersionPrepare, onImmersionReady, onViewsSetup and
        // onDataSetup in that order, so those hooks run after the content is set.
        setupImmersionBar()
        val immersionSet = System.currentTimeMillis()
    }

    abstract fun createBinding(): VB

    fun cancelJob() {
        // The reference is cleared, so a second call does nothing.
        pendingJob?.h()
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

    fun setImmerseLayout(view: View) {
        val window: Window = this.window
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(window, this)
        view.setPadding(
            view.paddingStart,
            view.paddingTop + statusBarHeight,
            view.paddingEnd,
            view.paddingBottom
        )
        // This assumes layoutParams is set and holds a fixed height. For example, 56 px plus a 24
        // px status bar gives 80 px, matching the added top padding. Calling it twice adds the
        // height twice.
        view.layoutParams.height = view.layoutParams.height + statusBarHeight
    }

    fun setupImmersionBar() {
        val immersionBar = f_2.k(this)
        val statusBarView = immersionBar.a_5.findViewById<View>(R.id.statusBarView)
        if (statusBarView != null) {
            immersionBar.k.l = statusBarView
            // p is set to 3 only while it is still 0, so a value already set is kept.
            if (immersionBar.p == 0) immersionBar.p = 3
        }
        immersionBar.k.f = false
        immersionBar.k.c = 0f

        val config2 = immersionBar.k
        // o is read and written back unchanged while n is turned on, so the keyboard mode is kept.
        val keyboardMode = config2.o
        config2.n = true
        config2.o = keyboardMode
        immersionBar.r = true
        immersionBar.e()
        onImmersionPrepare()
        onImmersionReady()
        onViewsSetup()
        onDataSetup()
    }

    fun setDarkStatusBar() {
        val immersionBar = f_2.k(this)
        immersionBar.k.f = true
        // MIUI 6+, Flyme 4+ and API 23 (M) or later get 0f. Any other system gets 0.2f.
        if (OSUtils.isMIUI6Later()
            || OSUtils.isFlymeOS4Later()
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            immersionBar.k.c = 0f
        } else {
            immersionBar.k.c = 0.2f
        }
        immersionBar.e()
    }

}
