/*
 * Base for single-binding fragments built on LarkBaseFragment. It calls initView when the base
 * reports the views ready, and then observeViewEvents and loadData(true) from onPostViewCreated.
 * It also adds an optional screen-view report and stops touches on the root from passing through.
 * Helpers cover back handling, finishing the activity and the loading dialog, whose handle is kept
 * in pendingJob so that cancelJob can close it.
 */
package com.quadevik.mitevel.base

import adconfig.RemoteConfigImpl
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.fenmero.framework.frame.mvi.LarkBaseFragment
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.dialog.LoadingDialog2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseFragment<VB : ViewBinding> :
    LarkBaseFragment<VB>(),
    BaseView, View.OnTouchListener {

    companion object {
        const val DEFAULT_VALUE = 0

        fun observeEvents(
            fragment: BaseFragment<out ViewBinding>,
            viewModel: MviViewModel<*, *, *>,
            handler: (event: BaseEffect) -> Unit
        ) {
            // Collected in the fragment's lifecycleScope, so the subscription lasts until the
            // fragment itself is destroyed, not just its view; each call adds one more collector.
            viewModel.eventsAlias.flow
                .onEach { handler(it) }
                .launchIn(fragment.lifecycleScope)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RemoteConfigImpl.enableScreenViewReport) {
            // Only when remote config enables screen-view reports; the handler reports once, at
            // the first idle moment.
            Looper.myQueue().addIdleHandler(FragmentIdleHandler(this))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /** Sets up the views once binding holds them. */
    open fun initView() {}

    /** Subscribes the views to their view models, after initView. */
    open fun observeViewEvents() {}

    /** Loads the first data, once the views observe their view models. */
    open fun loadData(refresh: Boolean) {}

    override fun onViewsReady() {
        initView()
    }

    override fun onPostViewCreated() {
        observeViewEvents()
        loadData(true)
    }

    final override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(this)
    }

    fun registerBackPressCallback(owner: LifecycleOwner, canGoBack: () -> Boolean): BackPressCallback {
        // The callback is added for owner's lifecycle, so the dispatcher drops it when owner is
        // destroyed; the returned instance lets the caller disable it sooner.
        val callback = BackPressCallback(canGoBack, this)
        requireActivity().onBackPressedDispatcher.addCallback(owner, callback)
        return callback
    }

    fun finishActivity() {
        requireActivity().finish()
    }

    /** Closes the loading dialog that showLoadingDialog opened. */
    fun dismissLoading() = cancelJob()

    final override fun showLoadingDialog() {
        pendingJob = LoadingDialog2().also {
            it.showDialog(childFragmentManager, "LoadingDialog")
        }
    }
}
