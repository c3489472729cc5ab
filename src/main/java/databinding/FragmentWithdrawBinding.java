/*
 * Inflates fragment_withdraw and resolves seven child views into public fields: bar, back image,
 * empty/error view, progress bar, list, refresh layout and the view under content. bind checks
 * them in that order and throws a NullPointerException naming the first missing id. The header
 * field is not looked up on its own: the constructor sets it to the same object as topBar, so both
 * fields always refer to one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.R;
import com.quadevik.mitevel.base.ui.CommonEmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_withdraw.xml that the code reads.
 */
public final class FragmentWithdrawBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final ImageView backIv;

  public final CommonEmptyErrorView emptyErrorView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /** The top bar, whose height the space below the list takes. */
  public final View header;

  /** The space below the list. */
  public final View content;

  /**
   * The constructor takes eight views, the root included, but fills nine fields, because header is
   * derived from topBar rather than passed in.
   */
  private FragmentWithdrawBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ImageView backIv,
      CommonEmptyErrorView emptyErrorView,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      View content) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.emptyErrorView = emptyErrorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    // header and topBar are the same reference, so a change made through either one, such as to
    // visibility or padding, shows through the other.
    this.header = topBar;
    this.content = content;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWithdrawBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentWithdrawBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent serves only for layout params here; addView attaches the view afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWithdrawBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Setting id before each lookup leaves it on the failed one at a break. For example, if
    // progress_bar and content are both missing, the message names progress_bar.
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

      id = R.id.empty_error_view;
      CommonEmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // content is typed as a plain View, so any widget class under that id passes.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new FragmentWithdrawBinding((ConstraintLayout) rootView,
          topBar,
          backIv,
          emptyErrorView,
          progressBar,
          recyclerView,
          refreshLayout,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
