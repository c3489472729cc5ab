/*
 * Inflates fragment_payout and resolves six child views by id into public final fields, so callers
 * reach them without findViewById. Both inflate overloads end in bind. bind checks each id in
 * turn, stops at the first one that is absent, and reports it by resource name in a
 * NullPointerException. The root itself must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quadevik.mitevel.R;

/**
 * Views of fragment_payout.xml that the code reads.
 */
public final class FragmentPayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout topBar;

  public final ImageView backIv;

  public final ImageView aboutIv;

  public final ProgressBar progressBar;

  public final TextView retry;

  public final RecyclerView recyclerView;

  private FragmentPayoutBinding(LinearLayout rootView,
      LinearLayout topBar,
      ImageView backIv,
      ImageView aboutIv,
      ProgressBar progressBar,
      TextView retry,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.aboutIv = aboutIv;
    this.progressBar = progressBar;
    this.retry = retry;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped until the view is attached elsewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentPayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView separately lets the inflater still use parent to create
    // layout params, while attaching happens only when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPayoutBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first missing
    // view. If retry and recycler_view are both absent, the message names retry because it is
    // checked first.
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

      id = R.id.about_iv;
      ImageView aboutIv = ViewBindings.findChildViewById(rootView, id);
      if (aboutIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when every
      // child was found.
      return new FragmentPayoutBinding((LinearLayout) rootView, topBar, backIv, aboutIv, progressBar, retry, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
