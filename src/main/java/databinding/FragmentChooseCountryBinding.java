/*
 * Binds the country and language chooser layout and exposes a top bar, a back image, a list, a
 * progress bar and a refresh text, all required. Both inflate overloads build the tree and pass it
 * to bind. bind looks up each child in a fixed order and stops at the first absent one with a
 * NullPointerException naming its id. The fields are final, so a new binding is needed for a newly
 * inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The country and language chooser shown on first start.
 */
public final class FragmentChooseCountryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The top bar is a ConstraintLayout here, while other layouts use a LinearLayout or CommonTopBar
   * under the same top_bar id. Each binding's field type follows its own layout.
   */
  public final ConstraintLayout topBar;

  public final ImageView backIv;

  public final RecyclerView recyclerView;

  /**
   * The ProgressBar under loading. The binding does not set its visibility.
   */
  public final ProgressBar loading;

  /**
   * The TextView under refresh. The binding attaches no click handling to it.
   */
  public final TextView refresh;

  private FragmentChooseCountryBinding(ConstraintLayout rootView,
      ConstraintLayout topBar,
      ImageView backIv,
      RecyclerView recyclerView,
      ProgressBar loading,
      TextView refresh) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.recyclerView = recyclerView;
    this.loading = loading;
    this.refresh = refresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChooseCountryBinding inflate(LayoutInflater inflater) {
    // A parentless, unattached inflate.
    return inflate(inflater, null, false);
  }

  public static FragmentChooseCountryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses the parent only for layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChooseCountryBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Five lookups run top_bar, back_iv, recycler_view, loading, refresh. For example, if loading
    // is absent, the first three succeed, id holds R.id.loading at the break, refresh is not
    // searched, and the message names loading.
    missingId: {
      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      // Throws ClassCastException if the view under loading is not a ProgressBar.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentChooseCountryBinding((ConstraintLayout) rootView,
          topBar,
          backIv,
          recyclerView,
          loading,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
