/*
 * Confirms that the more-task dialog layout contains desc_tv, get_more_rewards and title_tv. It
 * throws NullPointerException naming the first missing one; otherwise it returns
 * DialogMoreTaskBinding.bind on the root.
 */
package com.quadevik.mitevel.task.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.quadevik.mitevel.task.R
import databinding.DialogMoreTaskBinding

internal fun bindDialogMoreTask(rootView: View): DialogMoreTaskBinding {
  val view = rootView
  // The lookup result is discarded; only its presence is checked.
  var id = R.id.desc_tv
  (ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) ?: run {
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
  }

  id = R.id.get_more_rewards

  val getMoreRewards = (ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) ?: run {
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
  }

  id = R.id.title_tv
  val titleTv = (ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) ?: run {
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
  }

  // Reached only after all three lookups succeed.
  return DialogMoreTaskBinding.bind(view)
}
