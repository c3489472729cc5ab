/*
 * Inflates a layout holding one RecyclerView and returns a binding to its root and that list,
 * optionally attaching the root to a parent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerLayoutBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }


  public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the layout params
    // made from parent. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(com.quadevik.mitevel.R.layout.q3_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root is a ConstraintLayout holding the one RecyclerView.
    return new RecyclerLayoutBinding((ConstraintLayout) root,
        (RecyclerView) root.findViewById(com.quadevik.mitevel.R.id.recycler_view));
  }
}
