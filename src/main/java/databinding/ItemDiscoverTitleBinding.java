/*
 * Inflates item_discover_title and wraps its root, which must be a ConstraintLayout. No children
 * are looked up, so bind cannot report a missing view and can fail only on the cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of item_discover_title.xml that the code reads.
 */
public final class ItemDiscoverTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ItemDiscoverTitleBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDiscoverTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscoverTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView separately keeps parent for layout params only;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscoverTitleBinding bind(View rootView) {
    return new ItemDiscoverTitleBinding((ConstraintLayout) rootView);
  }
}
