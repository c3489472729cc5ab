/*
 * Binds a dialog layout from the task module and exposes a view under get_more_rewards and a title
 * text view. Inflate builds the tree and calls bind. bind finds both children in order and throws
 * a NullPointerException naming the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_more_task.xml that the code reads.
 */
public final class DialogMoreTaskBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any class of view under get_more_rewards is accepted without a cast
   * failure; only its absence is an error.
   */
  public final View getMoreRewards;

  public final TextView titleTv;

  private DialogMoreTaskBinding(ConstraintLayout rootView, View getMoreRewards, TextView titleTv) {
    this.rootView = rootView;
    this.getMoreRewards = getMoreRewards;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogMoreTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMoreTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses the parent for layout params only, and addView handles attachment.
    View root = inflater.inflate(R.layout.dialog_more_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMoreTaskBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // get_more_rewards is searched before title_tv. If both are absent, the break happens at the
    // first, so the message names get_more_rewards.
    missingId: {
      id = R.id.get_more_rewards;
      View getMoreRewards = ViewBindings.findChildViewById(rootView, id);
      if (getMoreRewards == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // A view of a non-TextView class under title_tv throws ClassCastException here.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogMoreTaskBinding((ConstraintLayout) rootView, getMoreRewards, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
