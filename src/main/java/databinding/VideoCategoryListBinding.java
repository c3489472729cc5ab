/*
 * Inflates fragment_video_category_list and wraps its FrameLayout root together with six child
 * views, each looked up by id. Both inflate overloads end in bind. bind finds the views in a fixed
 * order and either returns a binding holding all six or throws, naming the first id it did not
 * find. The fields are final and set once, so a binding stays tied to the view tree it was made
 * from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quadevik.mitevel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One video category page: the pull-to-refresh list, its loading animation and retry, and a
 * placeholder kept as tall as the list.
 */
public final class VideoCategoryListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final LottieAnimationView progress;

  public final LinearLayout retry;

  public final TextView errorRetry;

  public final View placeholderView;

  private VideoCategoryListBinding(FrameLayout rootView,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      LottieAnimationView progress,
      LinearLayout retry,
      TextView errorRetry,
      View placeholderView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.retry = retry;
    this.errorRetry = errorRetry;
    this.placeholderView = placeholderView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent and gets no
   * layout params from one.
   */
  public static VideoCategoryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoCategoryListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent with attach false, so it builds layout params for parent from the
    // root's layout attributes without adding the root. Adding is done by hand below, so parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoCategoryListBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still holding the id that failed. For example, if recycler_view is missing,
    // refresh_layout has already been found and the error names recycler_view.
    missingId: {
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

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      LinearLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.error_retry;
      TextView errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      return new VideoCategoryListBinding((FrameLayout) rootView,
          refreshLayout,
          recyclerView,
          progress,
          retry,
          errorRetry,
          placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
