/*
 * Binds an inflated layout to its one RecyclerView, failing at bind time rather than later when
 * the list is missing.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevik.mitevel.news.R;

public final class RecyclerTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerTextBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds item_comment_recommend_news.xml: a ConstraintLayout holding recycler_view. */
  public static RecyclerTextBinding bind(View rootView) {
    int id = R.id.recycler_view;
    // findChildViewById looks only below the root, so a root that is itself the RecyclerView does
    // not match and the lookup returns null.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws.
    return new RecyclerTextBinding((ConstraintLayout) rootView, recyclerView);
  }
}
