/*
 * Holds direct references to the views of the activity_favorites layout. inflate builds the view
 * tree, looks up the one required child container and wraps both, so callers read fields instead
 * of searching the tree.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFavoritesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public ActivityFavoritesBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityFavoritesBinding inflate(LayoutInflater inflater) {
    // Passing no parent leaves the root unattached, and its own layout_* attributes are not turned
    // into layout params.
    View root = inflater.inflate(R.layout.activity_favorites, null, false);
    int id = R.id.fragment_container;
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(root, id);
    if (fragmentContainer == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityFavoritesBinding((ConstraintLayout) root, fragmentContainer);
  }
}
