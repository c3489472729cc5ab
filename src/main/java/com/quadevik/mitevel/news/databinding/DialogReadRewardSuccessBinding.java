/*
 * Inflates dialog_read_reward_success and binds its two required text views, reward_tv and
 * title_tv. bind looks them up in order and throws a NullPointerException with the resource name
 * of the first one missing. Otherwise it returns a binding whose fields are never null.
 */
package com.quadevik.mitevel.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_read_reward_success.xml that the code reads.
 */
public final class DialogReadRewardSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView rewardTv;

  public final TextView titleTv;

  private DialogReadRewardSuccessBinding(ConstraintLayout rootView,
      TextView rewardTv,
      TextView titleTv) {
    this.rootView = rootView;
    this.rewardTv = rewardTv;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogReadRewardSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReadRewardSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand afterwards when attachToParent is true, so a parent is
    // required in that case.
    View root = inflater.inflate(R.layout.dialog_read_reward_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReadRewardSuccessBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // reward_tv is checked first, so when both views are absent the error names reward_tv.
      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast throws ClassCastException for any
      // other root type.
      return new DialogReadRewardSuccessBinding((ConstraintLayout) rootView, rewardTv, titleTv);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
