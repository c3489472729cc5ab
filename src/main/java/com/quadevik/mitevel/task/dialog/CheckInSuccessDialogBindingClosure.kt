/*
 * Checks that the sign-in dialog layout contains content_layout, flSubBlock, header_iv, tvCancel,
 * tvConfirm and tvTitle, in that order, before handing the root view to
 * LayoutSignInDialogBinding.bind. As a function object it can be passed wherever a (View) ->
 * LayoutSignInDialogBinding is expected.
 */
package com.quadevik.mitevel.task.dialog

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.quadevik.mitevel.task.R
import databinding.LayoutSignInDialogBinding

// Binds the sign-in dialog layout, failing on the first missing view.
internal object CheckInSuccessDialogBindingClosure : (View) -> LayoutSignInDialogBinding {
  override fun invoke(rootView: View): LayoutSignInDialogBinding {
  val view = rootView
  val tvTitle: AppCompatTextView?

  var id = R.id.content_layout

    // Each check is nested inside the previous one. id is reassigned before each lookup, so when a
    // lookup returns null, id still names that view for the error message below.
    if ((ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) != null) {


        id = R.id.flSubBlock

        val flSubBlock = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?

        if (flSubBlock != null) {


            id = R.id.header_iv

            if ((ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) != null) {
                // This cast throws ClassCastException if the root view is not a ConstraintLayout.
                val rootView2 = view as ConstraintLayout
                id = R.id.tvCancel

                if ((ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) != null) {

                    id = R.id.tvConfirm

                    if ((ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) != null) {

                        id = R.id.tvTitle

                        tvTitle = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?

                        if (tvTitle != null) {

                            // Reached only when all six lookups found a view.
                            return LayoutSignInDialogBinding.bind(view)
                        }
                    }
                }
            }
        }
    }
  // getResourceName turns the numeric id into its full resource name, so the exception names the
  // exact view that is missing.
  val missingId: String = rootView.resources.getResourceName(id)
  throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
