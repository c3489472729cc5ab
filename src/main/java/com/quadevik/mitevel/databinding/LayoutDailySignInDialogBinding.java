/*
 * Inflates layout_daily_sign_in_dialog and wraps its root as a binding. The layout has no child
 * views to look up, so bind only casts the root to ConstraintLayout. Both inflate overloads end in
 * bind.
 */
package com.quadevik.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of layout_daily_sign_in_dialog.xml that the code reads.
 */
public final class LayoutDailySignInDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private LayoutDailySignInDialogBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutDailySignInDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDailySignInDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and, when asked, added to the parent afterwards, so
    // the layout's own root is what gets bound. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_daily_sign_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDailySignInDialogBinding bind(View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new LayoutDailySignInDialogBinding((ConstraintLayout) rootView);
  }
}
