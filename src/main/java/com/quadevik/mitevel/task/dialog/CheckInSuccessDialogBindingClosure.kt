package com.quadevik.mitevel.task.dialog

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.b_2
import com.quadevik.mitevel.task.R
import databinding.LayoutSignInDialogBinding

// Binds the sign-in dialog layout, failing on the first missing view.
internal object CheckInSuccessDialogBindingClosure : (View) -> LayoutSignInDialogBinding {
  override fun invoke(rootView: View): LayoutSignInDialogBinding {
  val view = rootView
  val tvTitle: AppCompatTextView?

  var id = R.id.content_layout

    if ((b_2.C(id, view) as ConstraintLayout?) != null) {


        id = R.id.flSubBlock

        val flSubBlock = b_2.C(id, view) as FrameLayout?

        if (flSubBlock != null) {


            id = R.id.header_iv

            if ((b_2.C(id, view) as AppCompatTextView?) != null) {
                val rootView2 = view as ConstraintLayout
                id = R.id.tvCancel

                if ((b_2.C(id, view) as AppCompatTextView?) != null) {

                    id = R.id.tvConfirm

                    if ((b_2.C(id, view) as AppCompatTextView?) != null) {

                        id = R.id.tvTitle

                        tvTitle = b_2.C(id, view) as AppCompatTextView?

                        if (tvTitle != null) {

                            return LayoutSignInDialogBinding(flSubBlock, rootView2)
                        }
                    }
                }
            }
        }
    }
  val missingId: String = rootView.resources.getResourceName(id)
  throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
