package com.quadevik.mitevel.base

import adconfig.RemoteConfigImpl
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.fenmero.framework.frame.mvi.LarkAsyncBaseFragment
import com.quadevik.mitevel.base.dialog.LoadingDialog2
import db.LoaderViewComponent

abstract class BaseContentFragment : LarkAsyncBaseFragment<ViewBinding, LoaderViewComponent>(),
    BaseView, View.OnTouchListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Final, so subclasses cannot skip the screen-view idle hook. The hook is added only when the
     * remote flag is on.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RemoteConfigImpl.enableScreenViewReport) {
            Looper.myQueue().addIdleHandler(LogIdleHandler(this))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Consuming every touch that reaches the root stops taps falling through to views behind this
     * fragment.
     */
    final override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(this)
    }

    final override fun createViewComponent(view: View): LoaderViewComponent {
        // The cast requires the root of loader_view to be a FrameLayout, or it throws
        // ClassCastException.
        return LoaderViewComponent(view as FrameLayout, view)
    }

    /** The placeholder frame shown until the content layout is inflated into it. */
    @LayoutRes
    final override fun getLoadingLayoutRes(): Int {
        return com.fenmero.framework.frame.R.layout.loader_view
    }

    /**
     * The content layout, inflated off the main thread into the loader_view frame; a subclass
     * names it here or overrides [getLayoutRes] itself.
     */
    @LayoutRes
    open fun getLayoutId(): Int = 0

    override fun getLayoutRes(): Int = getLayoutId()

    /** Sets up the content views once binding holds them. */
    open fun setupViews() {}

    /** Subscribes the content views to their view models, after setupViews. */
    open fun observeViewEvents() {}

    /** Loads the first data, once the views observe their view models. */
    open fun loadData(refresh: Boolean) {}

    override fun onViewReady() {
        setupViews()
        observeViewEvents()
        loadData(true)
    }

    final override fun showLoadingDialog() {
        // The dialog is shown through childFragmentManager, so it belongs to this fragment, and it
        // is stored in pendingJob.
        pendingJob = LoadingDialog2().also {
            it.showDialog(childFragmentManager, "LoadingDialog")
        }
    }
}
