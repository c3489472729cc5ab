/*
 * Base for fragments typed by two view bindings, which are passed straight to
 * LarkAsyncBaseFragment. It adds an optional screen-view report, stops touches on the root view
 * from passing through, and shows the shared loading dialog.
 */
package com.quadevik.mitevel.base

import adconfig.RemoteConfigImpl
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenmero.framework.frame.mvi.LarkAsyncBaseFragment
import com.quadevik.mitevel.base.dialog.LoadingDialog2

abstract class BaseDualFragment<VB : ViewBinding, VC : ViewBinding> :
    LarkAsyncBaseFragment<VB, VC>(),
    BaseView, View.OnTouchListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RemoteConfigImpl.enableScreenViewReport) {
            // Runs once, at the main queue's first idle moment after creation, and only if remote
            // config enables screen-view reports.
            Looper.myQueue().addIdleHandler(DualFragmentIdleHandler(this))
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returning true consumes every touch on the root, so it does not fall through to views behind
     * the fragment.
     */
    final override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(this)
    }

    final override fun showLoadingDialog() {
        // Kept in pendingJob so that cancelJob can close it later.
        pendingJob = LoadingDialog2().also {
            it.showDialog(childFragmentManager, "LoadingDialog")
        }
    }
}
