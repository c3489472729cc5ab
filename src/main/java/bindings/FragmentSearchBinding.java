/*
 * Builds or wraps the search screen and exposes its top bar, back icon, text field, result list
 * and search label. Each inflate path passes the new root to bind. bind looks up all five views
 * and throws on the first one that is absent. The constructor is public here, so a caller can also
 * pass views to it directly without going through those lookups.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_search.xml that the code reads.
 */
public final class FragmentSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout topBar;

  public final ImageView backIv;

  public final EditText edit;

  public final RecyclerView recyclerView;

  public final TextView searchTv;

  /**
   * Parameters come in a different order from the fields and from the lookups in bind. topBar
   * comes last here. A caller passing views by position must follow this list, because several are
   * not of the same type and a mix-up may still compile when types match.
   */
  public FragmentSearchBinding(ConstraintLayout rootView,
      ImageView backIv,
      EditText edit,
      RecyclerView recyclerView,
      TextView searchTv,
      ConstraintLayout topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.edit = edit;
    this.recyclerView = recyclerView;
    this.searchTv = searchTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching happens in the next step, and
    // it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's children and their descendants, but not the root itself.
   * It returns null for a root that is not a ViewGroup, so such a root fails on top_bar.
   */
  public static FragmentSearchBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // top_bar is looked up first even though it is passed last to the constructor. Reordering
      // these steps changes only which missing id gets reported.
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

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above.
      return new FragmentSearchBinding((ConstraintLayout) rootView,
          backIv,
          edit,
          recyclerView,
          searchTv,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
