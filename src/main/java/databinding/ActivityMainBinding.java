/*
 * Binds the main screen, whose root is a FrameLayout. It exposes two fragment containers and an
 * image view, all of which must exist. bind looks them up in a fixed order and stops at the first
 * absent one. The inflate overloads only create the tree before delegating to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The main activity: the tabs, the region chooser and the splash over both.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * A FrameLayout root, unlike most layouts in this package, so getRoot returns that type and bind
   * casts to it.
   */
  private final FrameLayout rootView;

  public final FragmentContainerView fragmentMainView;

  public final FragmentContainerView fragmentRegionView;

  /**
   * The image found under splash_view. It is kept as a field so callers can reach it after
   * inflation; the binding itself changes none of its properties.
   */
  public final ImageView splashView;

  private ActivityMainBinding(FrameLayout rootView,
      FragmentContainerView fragmentMainView,
      FragmentContainerView fragmentRegionView,
      ImageView splashView) {
    this.rootView = rootView;
    this.fragmentMainView = fragmentMainView;
    this.fragmentRegionView = fragmentRegionView;
    this.splashView = splashView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only, and the addView below handles attachment.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Lookup order is main container, region container, then splash. For example, if
    // fragment_region_view is absent, the main container is found, id holds
    // R.id.fragment_region_view, splash_view is never searched, and the error names the region
    // view.
    missingId: {
      id = R.id.fragment_main_view;
      FragmentContainerView fragmentMainView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainView == null) {
        break missingId;
      }

      id = R.id.fragment_region_view;
      FragmentContainerView fragmentRegionView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegionView == null) {
        break missingId;
      }

      id = R.id.splash_view;
      ImageView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, for example if bind is given a
      // ConstraintLayout tree.
      return new ActivityMainBinding((FrameLayout) rootView,
          fragmentMainView,
          fragmentRegionView,
          splashView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
