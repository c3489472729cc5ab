/*
 * Turns the watch-ad dialog layout into typed view references: inflate builds the tree and passes
 * it to bind, which finds five required children by id and returns a binding with the root and
 * those children, or throws a NullPointerException naming the first id it could not find.
 */
package com.quadevik.mitevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_watch_ad_dialog.xml that the code reads.
 */
public final class FragmentWatchAdDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by the content_layout id, separate from rootView.
   */
  public final ConstraintLayout contentLayout;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  private FragmentWatchAdDialogBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvSubTitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWatchAdDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWatchAdDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the root, not parent, comes back for bind; adding it afterwards still
    // gives it the parent's layout params, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_watch_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWatchAdDialogBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Checks run in field order and the first miss breaks out with id holding that view's id; with
    // content_layout and tv_cancel present but tv_confirm absent, the error names tv_confirm.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // These three ids come from com.quadevik.mitevel.R while content_layout and tv_title come
      // from this package's R; each lookup uses whichever int is named here.
      id = com.quadevik.mitevel.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.quadevik.mitevel.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.quadevik.mitevel.R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentWatchAdDialogBinding((ConstraintLayout) rootView,
          contentLayout,
          tvCancel,
          tvConfirm,
          tvSubTitle,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
