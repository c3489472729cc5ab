/*
 * Binds one trending news row: an index TextView and a title TextView under a ConstraintLayout
 * root, found by bind and exposed as final fields.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_trending_news.xml that the code reads.
 */
public final class TrendNewsItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView index;

  public final TextView newsTitle;

  private TrendNewsItemBinding(ConstraintLayout rootView, TextView index, TextView newsTitle) {
    this.rootView = rootView;
    this.index = index;
    this.newsTitle = newsTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks index first, then news_title. Whichever is absent first is left in id when the block
   * exits, so if both are missing only index is named in the exception.
   */
  public static TrendNewsItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      return new TrendNewsItemBinding((ConstraintLayout) rootView, index, newsTitle);
    }
    // getResourceName needs id to be a known resource, and here it is always one of the two R.id
    // values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
