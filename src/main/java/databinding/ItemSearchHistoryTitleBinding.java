/*
 * Wraps the search history title item layout, exposing only its root ConstraintLayout because no
 * child views are read. inflate creates the layout and bind stores the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of item_search_history_title.xml that the code reads.
 */
public final class ItemSearchHistoryTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ItemSearchHistoryTitleBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSearchHistoryTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while attach stays false, so bind receives the title's own
   * root; a null parent with attachToParent true throws in addView.
   */
  public static ItemSearchHistoryTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No lookups happen, so the cast of the root to ConstraintLayout is the only way this method can
   * fail.
   */
  public static ItemSearchHistoryTitleBinding bind(View rootView) {
    return new ItemSearchHistoryTitleBinding((ConstraintLayout) rootView);
  }
}
