/*
 * Holds the favorites_list views: a top bar with a back button, a SmartRefreshLayout, a
 * RecyclerView and a CommonEmptyErrorView. inflate loads the layout and passes its root to bind,
 * which resolves all five children once so the screen code works through these fields rather than
 * repeated tree searches. A missing child stops bind with an error naming the first absent id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.R;
import com.quadevik.mitevel.base.ui.CommonEmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of favorites_list.xml that the code reads.
 */
public final class FavoritesListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final ImageView backIv;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * The lookup is typed, so the view with id empty_error_view must be a CommonEmptyErrorView or a
   * subclass; any other class throws ClassCastException on assignment.
   */
  public final CommonEmptyErrorView emptyErrorView;

  private FavoritesListBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ImageView backIv,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      CommonEmptyErrorView emptyErrorView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyErrorView = emptyErrorView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller adds getRoot() wherever it belongs.
   */
  public static FavoritesListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FavoritesListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up top_bar, back_iv, refresh_layout, recycler_view and empty_error_view in that order. A
   * null result breaks out of the missingId block with its id kept, so only the first missing view
   * is reported.
   */
  public static FavoritesListBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_error_view;
      CommonEmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      // All five lookups succeeded. The root cast still requires favorites_list to start with a
      // ConstraintLayout.
      return new FavoritesListBinding((ConstraintLayout) rootView, topBar, backIv, refreshLayout,
          recyclerView, emptyErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
