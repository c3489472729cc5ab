/*
 * Wraps the trending title item's ConstraintLayout root with no child views. bind looks nothing
 * up, so it can only fail through the cast, if the given view is not a ConstraintLayout.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of item_trending_title.xml that the code reads.
 */
public final class TrendTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private TrendTitleBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrendTitleBinding bind(View rootView) {
    return new TrendTitleBinding((ConstraintLayout) rootView);
  }
}
