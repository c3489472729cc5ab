/*
 * Inflates fragment_top_stories_category_list and resolves five child views into public fields: a
 * bar, a Lottie progress animation, the list, a SmartRefreshLayout and a retry view kept as a
 * plain View. bind looks each id up in a fixed order under a labeled block. On the first id not
 * found it throws a NullPointerException naming it. The root must be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_top_stories_category_list.xml that the code reads.
 */
public final class FragmentTopStoriesCategoryListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final LottieAnimationView progress;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as a plain View, so any widget class under the retry id satisfies bind; callers need a
   * cast to use any subclass methods.
   */
  public final View retry;

  private FragmentTopStoriesCategoryListBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      LottieAnimationView progress,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      View retry) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.retry = retry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTopStoriesCategoryListBinding inflate(LayoutInflater inflater) {
    // No parent means the root's layout_ attributes do not become layout params; the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  public static FragmentTopStoriesCategoryListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView separately keeps parent available for layout params even
    // when the view is not attached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_top_stories_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopStoriesCategoryListBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // findChildViewById searches below rootView, not rootView itself. The order of the steps fixes
    // which id is reported when several are missing: for example, progress is reported before
    // recycler_view.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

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

      id = R.id.retry;
      View retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new FragmentTopStoriesCategoryListBinding((ConstraintLayout) rootView,
          topBar,
          progress,
          recyclerView,
          refreshLayout,
          retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
