package com.quadevik.mitevel.task.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.b_2
import com.quadevik.mitevel.task.R
import databinding.DialogMoreTaskBinding

internal fun bindDialogMoreTask(rootView: View): DialogMoreTaskBinding {
  val view = rootView
  var id = R.id.desc_tv
  (b_2.C(id, view) as AppCompatTextView?) ?: run {
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
  }

  id = R.id.get_more_rewards

  val getMoreRewards = (b_2.C(id, view) as AppCompatTextView?) ?: run {
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
  }

  id = R.id.title_tv
  val titleTv = (b_2.C(id, view) as AppCompatTextView?) ?: run {
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
  }

  return DialogMoreTaskBinding(view as ConstraintLayout, getMoreRewards, titleTv)
}
