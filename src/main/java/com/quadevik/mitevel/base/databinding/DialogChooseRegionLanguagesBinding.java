/*
 * Turns the region and language dialog layout into typed view references: inflate builds the view
 * tree and passes it to bind, which finds each required child by id and returns a binding holding
 * the root and those children, or throws naming the first id it could not find.
 */
package com.quadevik.mitevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_choose_region_languages.xml that the code reads.
 */
public final class DialogChooseRegionLanguagesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar loading;

  public final RecyclerView recyclerView;

  public final View refresh;

  private DialogChooseRegionLanguagesBinding(ConstraintLayout rootView,
      ProgressBar loading,
      RecyclerView recyclerView,
      View refresh) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogChooseRegionLanguagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChooseRegionLanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so inflate returns the root, not the parent, which bind needs; the
    // root still takes its layout params from parent, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_choose_region_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChooseRegionLanguagesBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Lookups run in field order and the first null breaks out with id still set, so with loading
    // present and recycler_view absent the error names recycler_view.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      View refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new DialogChooseRegionLanguagesBinding((ConstraintLayout) rootView,
          loading,
          recyclerView,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
