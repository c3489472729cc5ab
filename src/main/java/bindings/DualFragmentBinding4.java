package bindings;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Both fields are FragmentContainerViews, so swapping them still compiles. getRoot must return
 * rootView.
 */
public final class DualFragmentBinding4 implements ViewBinding {
  public final FragmentContainerView rootView;

  public final FragmentContainerView firstFragment;

  public DualFragmentBinding4(FragmentContainerView rootView,
      FragmentContainerView firstFragment) {
    this.rootView = rootView;
    this.firstFragment = firstFragment;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
