/*
 * Wraps the root ConstraintLayout of the search history item layout, its text and a RelativeLayout
 * holding the delete control. inflate builds the layout and passes its root to bind. Unlike the
 * checked bindings, bind uses plain findViewById and never tests the results, so either child
 * field can be null when its id is not in the tree, and callers must allow for that.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of item_search_history.xml that the code reads.
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView historyTv;

  public final RelativeLayout deleteRl;

  private ItemSearchHistoryBinding(ConstraintLayout rootView, TextView historyTv,
      RelativeLayout deleteRl) {
    this.rootView = rootView;
    this.historyTv = historyTv;
    this.deleteRl = deleteRl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSearchHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach stays false in the inflater call so bind always gets the item root; the add to the
   * parent is done by hand when requested.
   */
  public static ItemSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups are unchecked, so no exception is raised for a missing child; only the cast of
   * the root can fail, and only if it is not a ConstraintLayout.
   */
  public static ItemSearchHistoryBinding bind(View rootView) {
    TextView historyTv = rootView.findViewById(com.quadevik.mitevel.R.id.history_tv);
    RelativeLayout deleteRl = rootView.findViewById(com.quadevik.mitevel.R.id.delete_rl);
    return new ItemSearchHistoryBinding((ConstraintLayout) rootView, historyTv, deleteRl);
  }
}
