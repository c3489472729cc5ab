/*
 * A DialogFragment base that also acts as a Mavericks view, with an empty invalidate. show refuses
 * a second show while the volatile showing flag is set or the fragment is already added, and
 * onDismiss or onDestroyView clears that flag. dismiss is skipped for detached or hidden fragments
 * and swallows framework exceptions. A child LoadingDialog2 can be shown over the dialog with
 * showLoading and removed with dismissLoading or closeDialog.
 */
package com.quadevik.mitevel.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.work.impl.model.ViewBindingUtils
import com.airbnb.mvrx.MavericksView

/**
 * Base for the app's dialogs. It inflates the given layout, then calls setupViews, initViews,
 * onViewPrepared and onViewReady in that order.
 */
open class BaseDialog(@LayoutRes private val layoutResId: Int) : DialogFragment(), MavericksView {

    /**
     * Holds at most one loading dialog at a time and is null when none is showing.
     */
    private var loadingDialog: LoadingDialog2? = null

    open fun onViewPrepared() {

    }

    open fun onViewReady() {
    }

    open fun setupViews(view: View) {
    }

    /** The subclass's own view setup; runs right after setupViews. */
    open fun initViews(view: View) {
    }

    /**
     * Tag used by show2. With a fixed tag, showing replaces any fragment already registered under
     * it.
     */
    open fun getDialogTag(): String? = null

    /** Binds this dialog's current view; meant for a property getter, like ViewBindingUtils. */
    fun <T : ViewBinding> viewBinding(bind: (View) -> T): T = ViewBindingUtils.viewBinding(bind, this)

    open fun getLayoutResId(): Int = layoutResId

    open fun isCanceledOnTouchOutside(): Boolean = canceledOnTouchOutside

    open fun isCancelableDialog(): Boolean = cancelable

    /**
     * Defaults for the two accessors above. Because they are private vals, subclasses change them
     * by overriding the accessors, as WatchAdDialog does with isCanceledOnTouchOutside.
     */
    private val cancelable: Boolean = true
    private val canceledOnTouchOutside: Boolean = true


    open fun show2(fragmentManager: FragmentManager) {
        show(fragmentManager, getDialogTag())
    }

    /** Shows under an explicit tag; the same guard as show applies. */
    fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
    }

    /** Closes through the guarded dismiss, so a detached or hidden dialog is left alone. */
    fun dismissSafely() {
        dismiss()
    }

    fun dismissDialog() {
        dismiss()
    }

    /**
     * Calls DialogFragment.dismiss directly, without this class's detached and hidden check or its
     * exception catch, then removes the loading dialog.
     */
    open fun closeDialog() {
        super.dismiss()
        dismissLoading()
    }

    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    fun showLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }

        loadingDialog = LoadingDialog2().also {
            // Shown on the child fragment manager, so it belongs to this dialog rather than to the
            // activity.
            it.show(childFragmentManager, "LoadingDialog")
        }
    }


    override fun dismiss() {
        if (!isDetached && !isHidden) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * from MvrxView
     */
    override fun invalidate() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        //add for hide title
        val dialog = dialog
        // Without a dialog, showsDialog set to false lets the fragment lay out its view as an
        // ordinary fragment instead of placing it in a dialog.
        if (dialog == null) {
            showsDialog = false
        }
        val window = dialog?.window
        if (window != null) {
            try {
                window.requestFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                Log.e("BaseDialogFragment", "requestFeature exception : $e")
            }
        }

        // The no-title feature is requested before super runs, because super sets the view as the
        // dialog's content and Window.requestFeature throws once content is set.
        super.onActivityCreated(savedInstanceState)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false: the container only supplies layout params, and the framework adds
        // the view itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun onStart() {
        try {
            super.onStart()
            // Applied after super.onStart, which shows the dialog, and read again from the
            // overridable accessors on every start.
            setCancelable(isCancelableDialog())
            val canceledOnTouchOutside = isCanceledOnTouchOutside()
            dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BaseDialogFragment", "onStart exception, exception message = ${e.message}")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        initViews(view)
        onViewPrepared()
        onViewReady()
    }


    /**
     * Volatile so a read from another thread sees the latest set or clear. It is cleared by
     * onDismiss, onDestroyView or a failed commit.
     */
    @Volatile
    private var showing: Boolean = false

    fun isShown(): Boolean = showing

    override fun show(manager: FragmentManager, tag: String?) {
        if (showing) {
            return
        }

        if (isAdded || isVisible) {
            return
        }
        showing = true

        // Any fragment already under the same tag is removed in the same transaction as the add,
        // so the manager keeps one fragment per tag.
        val ft = manager.beginTransaction()
        val prev = manager.findFragmentByTag(tag)
        if (prev != null) {
            ft.remove(prev)
        }
        try {
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
            // commit throws, for example, once the host state is saved. The flag is reset so a
            // later show can run.
            showing = false
            dismiss()
        }
    }


}
