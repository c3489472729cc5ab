/*
 * Inflates the activity_comment layout and keeps its ConstraintLayout root and the fragment
 * container found under it, so the screen can host a fragment in that container without searching
 * for it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

public final class CommentActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public CommentActivityBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CommentActivityBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_comment, null, false);
    int id = R.id.fragment_container_view;
      // The search covers only the root's descendants and yields null when no view carries the id.
      // That case becomes an exception naming the resource, so a layout edit that drops the
      // container fails at once.
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, id);
      if (fragmentContainer == null) {
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    return new CommentActivityBinding((ConstraintLayout) root, fragmentContainer);
  }

}
