/*
 * Pairs a ConstraintLayout root with one plain View inside it, both passed in by the caller;
 * getRoot returns the root.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View view;

  public ViewLayoutBinding(ConstraintLayout rootView, View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
