/*
 * Binds the articles screen: inflate builds the articles layout, and bind collects its included
 * failure layout, Lottie progress view, list and refresh layout from below the root. The failure
 * layout is itself wrapped in a FailedLayoutBinding, so its inner views are reached through
 * failedLayout rather than through fields here.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.quadevik.mitevel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of articles.xml that the code reads.
 */
public final class ArticlesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout, not a view; its root is the failed_layout view found
   * in bind.
   */
  public final FailedLayoutBinding failedLayout;

  public final LottieAnimationView progress;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private ArticlesBinding(ConstraintLayout rootView,
      FailedLayoutBinding failedLayout,
      LottieAnimationView progress,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.failedLayout = failedLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ArticlesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticlesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticlesBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.failed_layout;
      // The included layout is found by the failed_layout id as a ConstraintLayout and only then
      // handed to FailedLayoutBinding.
      ConstraintLayout failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }
      // Runs before progress is looked up, so anything FailedLayoutBinding.bind raises comes
      // before the checks for the remaining three views.
      FailedLayoutBinding failedLayout = FailedLayoutBinding.bind(failedView);

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ArticlesBinding((ConstraintLayout) rootView,
          failedLayout,
          progress,
          recyclerView,
          refreshLayout);
    }
    // id names the first view not found, in the order failed_layout, progress, recycler_view,
    // refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
