/*
 * Base fragment that inflates its binding in onCreateView and, once the view is created, calls
 * onViewsReady and then onPostViewCreated. Only the first onResume runs onFirstResume and reports
 * visibility. resumedOnce lives on the fragment, so this stays true even when the view is
 * recreated. observeEvents ties a view model's effect flow to the fragment's lifecycleScope.
 * applyImmerseLayout pads a root view under the status bar.
 */
package com.fenmero.framework.frame.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.BaseEffect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import router.RouterHelper
import tech.okcredit.layout_inflator.OkLayoutInflater

/** @param VB 视图层组件 */
abstract class LarkBaseFragment<VB : ViewBinding> : Fragment(), MavericksView {

    /**
     * Reassigned each time the view is recreated; the onViewCreated hooks run after it is set, so
     * they may use it.
     */
    lateinit var binding: VB
    var resumedOnce = false

    var pendingJob: DialogFragment? = null

    open fun onViewsReady() {}

    open fun onPostViewCreated() {}

    fun cancelJob() {
        pendingJob?.dismiss()
        pendingJob = null
    }

    open fun onFirstResume() {}

    open fun onVisibilityChanged(visible: Boolean) {}

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    private val okLayoutInflater: OkLayoutInflater by lazy { OkLayoutInflater(this) }

    override fun invalidate() {}

    /**
     * Events are collected in the fragment's lifecycleScope, so collection runs until the
     * fragment is destroyed.
     */
    fun observeEvents(viewModel: MviViewModel<*, *, *>, handler: (event: BaseEffect) -> Unit) {
        // Only effects emitted after this call are seen, since the flow does not replay. Calling
        // it twice adds a second collector, so the handler gets each effect twice.
        viewModel.events.flow.onEach { handler(it) }.launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        RouterHelper.getInstance()
        RouterHelper.inject(this)
        binding = createBinding(inflater, container)
        return binding.root
    }

    /** 处理 first time resume */
    override fun onResume() {
        super.onResume()
        // Later resumes stop here, so onVisibilityChanged fires once, using isVisible as it was at
        // the first resume.
        if (resumedOnce) return
        resumedOnce = true
        onFirstResume()
        onVisibilityChanged(isVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewsReady()
        onPostViewCreated()
    }

    /** Pads [rootView] below the status bar; see the companion's applyImmerseLayout. */
    fun applyImmerseLayout(window: Window, rootView: View) {
        applyImmerseLayout(this, window, rootView)
    }

    companion object {
        /**
         * Pads the view the same way as the activity's setImmerseLayout, but with the fragment's
         * context; requireContext throws if the fragment is detached. For example, a 56px root
         * under a 24px status bar ends 80px tall with 24px of extra top padding.
         */
        fun applyImmerseLayout(fragment: LarkBaseFragment<*>, window: Window, rootView: View) {
            val context = fragment.requireContext()
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(window, context)
            rootView.setPaddingRelative(
                rootView.paddingStart,
                rootView.paddingTop + statusBarHeight,
                rootView.paddingEnd,
                rootView.paddingBottom
            )
            rootView.layoutParams.height = rootView.layoutParams.height + statusBarHeight
        }
    }
}
