package com.quadevik.mitevel.news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import bindings.CommentInputBinding
import com.airbnb.mvrx.MavericksView
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.R
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.news.export.data.NewsComment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import router.RouterHelper
import toast.ToastUtils

/** The view model a comment-bar screen talks to. */
typealias BaseViewModel = MviViewModel<*, *, *>

/**
 * A screen built from a layout id with the comment bar (R.id.bottom_layout) at its bottom and a
 * reader WebView for pages shown in browser mode. Subclasses give the layout, bind it in
 * [initViewBinding] and set their views up in [initViews].
 */
abstract class AbstractCommentBarFragment<VB : ViewBinding> : Fragment(), MavericksView {

    lateinit var binding: VB

    /** The comment bar: a function row, and an edit row shown while writing. */
    val commentBarBinding: CommentInputBinding
        get() = CommentInputBinding.bind(requireView().findViewById(R.id.bottom_layout))

    /** The WebView that shows the source page in browser mode. */
    val readerWebView: ReaderWebView by lazy { ReaderWebView(requireContext()) }

    /** The window of the hosting activity, once attached. */
    val window: Window? get() = activity?.window

    abstract fun getLayoutId(): Int

    /** Whether the screen draws under a transparent status bar. */
    open val isTransparentSystemBar: Boolean = false

    abstract fun viewModel(): BaseViewModel

    /** Binds the inflated layout; see [getViewBindingFromSuper]. */
    abstract fun initViewBinding(): VB

    open fun initViews(view: View, savedInstanceState: Bundle?) {}

    /** Shows a permission request coming from the page. */
    open suspend fun showPermissionDialog(dialog: PermissionDialog) {}

    /** Binds the layout inflated from [getLayoutId] with T's static bind(View). */
    inline fun <reified T : ViewBinding> getViewBindingFromSuper(): T =
        T::class.java.getMethod("bind", View::class.java).invoke(null, requireView()) as T

    /** Hands an action to the screen's view model. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(action: Any) {
        (viewModel() as MviViewModel<*, Any, *>).dispatch(action)
    }

    /** Opens the edit row with the keyboard; a non-null [comment] is the one being answered. */
    fun showCommentEdit(comment: NewsComment?) {
        commentBarBinding.funcCl.hide()
        commentBarBinding.commentEditCl.show()
        commentBarBinding.edit.tag = comment
        commentBarBinding.edit.post { commentBarBinding.edit.showKeyboard() }
    }

    /** Empties the edit row, forgets the comment being answered and goes back to the function row. */
    fun resetCommentBar() {
        commentBarBinding.edit.setText("")
        commentBarBinding.edit.tag = null
        commentBarBinding.edit.hideKeyboard()
        commentBarBinding.commentEditCl.hide()
        commentBarBinding.funcCl.show()
    }

    fun finish() {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        RouterHelper.inject(this)
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = initViewBinding()
        (this as? ScrollCallback)?.let { ScrollCallbackManager.add(it) }
        observeEffects()
        initViews(view, savedInstanceState)
    }

    /** Shows what the view model reports: its toasts, and its loading state on a screen that has one. */
    private fun observeEffects() {
        viewModel().effects.flow.onEach { effect ->
            when (effect) {
                is BaseEffect.ShowToast -> ToastUtils.showToast(effect.resId)
                BaseEffect.ShowLoading -> (this as? LoadingInterface)?.showLoading()
                BaseEffect.HideLoading -> (this as? LoadingInterface)?.hideLoading()
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun invalidate() {}
}
