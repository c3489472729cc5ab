/*
 * Wraps an already inflated offline category list screen and holds its top bar and list. There is
 * no inflate method here. The caller inflates the layout elsewhere and passes its root to bind,
 * and only bind calls the private constructor.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.base.ui.CommonTopBar;
import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_offline_category_list.xml that the code reads.
 */
public final class FragmentOfflineCategoryListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommonTopBar topBar;

  public final RecyclerView recyclerView;

  private FragmentOfflineCategoryListBinding(ConstraintLayout rootView,
      CommonTopBar topBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up top_bar and then recycler_view among the root's descendants, not the root itself. The
   * first one not found ends the block, and only that one is named in the exception. If both are
   * missing, top_bar is reported.
   */
  public static FragmentOfflineCategoryListBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      return new FragmentOfflineCategoryListBinding((ConstraintLayout) rootView,
          topBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
