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

abstract class BaseContentFragment<VB : ViewBinding> : LarkAsyncBaseFragment<VB, LoaderViewComponent>(),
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
        if (RemoteConfigImpl.getEnableScreenViewReport2()) {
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
        observeViewEvents()
    }

    /** Starts observing the view model once the view exists; the binding may still be on its way. */
    open fun observeViewEvents() {}

    final override fun createViewComponent(view: View): LoaderViewComponent {
        // The cast requires the root of loader_view to be a FrameLayout, or it throws
        // ClassCastException.
        return LoaderViewComponent(view as FrameLayout, view)
    }

    /** The placeholder shown until the content layout ([getLayoutRes]) is inflated. */
    @LayoutRes
    final override fun getLoadingLayoutRes(): Int {
        return com.fenmero.framework.frame.R.layout.loader_view
    }

    final override fun showLoadingDialog() {
        // The dialog is shown through childFragmentManager, so it belongs to this fragment, and it
        // is stored in pendingJob.
        pendingJob = LoadingDialog2().also {
            it.showDialog(childFragmentManager, "LoadingDialog")
        }
    }
}
