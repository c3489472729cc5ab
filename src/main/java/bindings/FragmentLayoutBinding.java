/*
 * Wraps a layout whose one required child is a FragmentContainerView under a ConstraintLayout
 * root, which gives fragments a place to be hosted. inflate loads fragment_layout and calls bind,
 * and bind fails with the container's id name if fragment_container is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_layout.xml that the code reads.
 */
public final class FragmentLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The container found under fragment_container. Its id is what fragment transactions pass as the
   * container id when placing a fragment inside it.
   */
  public final FragmentContainerView fragmentContainer;

  private FragmentLayoutBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: the root is not attached and gets no layout params from a parent.
   */
  public static FragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, any NullPointerException from bind names fragment_container. A root that
   * is not a ConstraintLayout fails at the cast instead.
   */
  public static FragmentLayoutBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentLayoutBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
