/*
 * A loading indicator dialog that BaseDialog.showLoading puts on its child fragment manager. It
 * repeats BaseDialog's guarded dismiss, no-title request and cancel settings. It tracks showing in
 * its own showing2 flag, which its show sets and which is cleared on dismiss, on view destruction
 * or when the commit fails. Its animation view pauses with the fragment and plays again on resume.
 */
package com.quadevik.mitevel.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.quadevik.mitevel.base.R
import app.binding.AnimationBinding

class LoadingDialog2 : BaseDialog(R.layout.layout_loading_dialog) {
    override fun dismiss() {
        if (!isDetached && !isHidden) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        //add for hide title
        val dialog = dialog
        if (dialog == null) {
            showsDialog = false
        }
        val window = dialog?.window
        if (window != null) {
            try {
                window.requestFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                Log.e("LoadingDialog", "requestFeature exception : $e")
            }
        }
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Runs BaseDialog's reset through super, then clears this class's own flag.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showing2 = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing2 = false
    }

    override fun onPause() {
        super.onPause()
        // A binding is made from the current view on each call, so the view must exist; it does
        // between onViewCreated and onDestroyView.
        viewBinding(AnimationBinding::bind).animationView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        viewBinding(AnimationBinding::bind).animationView.playAnimation()
    }

    override fun onStart() {
        try {
            super.onStart()
            setCancelable(isCancelableDialog())
            dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Volatile
    private var showing2: Boolean = false

    override fun show(manager: FragmentManager, tag: String?) {

        if (showing2) {
            return
        }

        if (isAdded || isVisible) {
            return
        }
        // Set before the asynchronous commit, so a second call returns early even before isAdded
        // turns true.
        showing2 = true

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
            showing2 = false
            dismiss()
        }
    }
}
