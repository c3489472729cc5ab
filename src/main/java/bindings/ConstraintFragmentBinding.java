/*
 * Wraps an already-inflated layout whose ConstraintLayout root holds a fragment container; bind
 * finds the container and fails fast when it is absent.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public ConstraintFragmentBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ConstraintFragmentBinding bind(View rootView) {
    // findViewById also checks the root view itself, whereas ViewBindings.findChildViewById
    // searches only below it.
    FragmentContainerView fragmentContainer =
        rootView.findViewById(com.quadevik.mitevel.R.id.fragment_container);
    if (fragmentContainer == null) {
      // The message carries the full resource name of the missing id.
      String missingId =
          rootView.getResources().getResourceName(com.quadevik.mitevel.R.id.fragment_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a ConstraintLayout, or this cast throws.
    return new ConstraintFragmentBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
