/*
 * Checks an inflated daily sign-in dialog layout before handing it to the generated binding. It is
 * invoked with the layout's root view and looks up eight required children by id, in a fixed
 * order, through b_2.C. At the first absent child it stops with a NullPointerException naming that
 * id's resource. Only when all eight are present does it cast the root and call
 * LayoutDailySignInDialogBinding.bind on it.
 */
package com.quadevik.mitevel.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.databinding.LayoutDailySignInDialogBinding

// Reference to LayoutDailySignInDialogBinding's bind; every required child view is checked
// before the binding is built from the root and the sub-block container.
internal object DailySignInDialogBindingClosure : (View) -> LayoutDailySignInDialogBinding {
    /** The view-binding lookup of a child by id, as the checks below call it. */
    private object b_2 {
        /**
         * Gives null rather than throwing when no child carries the id, which is what lets each
         * check below fall through to its elvis branch.
         */
        fun C(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
    }

    override fun invoke(view: View): LayoutDailySignInDialogBinding {
        // Assigned only on a failure path, right before the throw, so it always holds the id that
        // the message reports.
        var missingId: Int
        // The nullable cast lets an absent view reach the elvis branch, while a view of some other
        // type fails here with a ClassCastException instead.
        b_2.C(R.id.cl_content, view) as ConstraintLayout?
            ?: run {
                missingId = R.id.cl_content
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }
        b_2.C(R.id.content_layout, view) as ConstraintLayout?
            ?: run {
                missingId = R.id.content_layout
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }
        val flSubBlock: FrameLayout =
            b_2.C(R.id.flSubBlock, view) as FrameLayout? ?: run {
                missingId = R.id.flSubBlock
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }
        b_2.C(R.id.recycler_view, view) as RecyclerView?
            ?: run {
                missingId = R.id.recycler_view
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }
        // Runs after the first four child checks, so a missing cl_content, content_layout,
        // flSubBlock or recycler_view is reported before a root that is not a ConstraintLayout
        // fails this cast.
        val root = view as ConstraintLayout
        b_2.C(R.id.tvCancel, view) as AppCompatTextView?
            ?: run {
                missingId = R.id.tvCancel
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }
        b_2.C(R.id.tvConfirm, view) as AppCompatTextView?
            ?: run {
                missingId = R.id.tvConfirm
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }
        b_2.C(R.id.tv_desc, view) as TextView?
            ?: run {
                missingId = R.id.tv_desc
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }
        b_2.C(R.id.tvTitle, view) as AppCompatTextView?
            ?: run {
                missingId = R.id.tvTitle
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }
        // Reached only after all eight ids have resolved to views of the expected types.
        return LayoutDailySignInDialogBinding.bind(root)
    }
}
