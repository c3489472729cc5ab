package bindings;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Both fields are FragmentContainerViews, so swapping them still compiles. getRoot must return
 * rootView.
 */
public final class DualFragmentBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  public final FragmentContainerView firstFragment;

  /**
   * The container the activity adds its fragment to: the view passed second, which is the
   * layout's root itself where the layout holds one container.
   */
  public final FragmentContainerView secondFragment;

  public DualFragmentBinding(FragmentContainerView rootView,
      FragmentContainerView firstFragment) {
    this.rootView = rootView;
    this.firstFragment = firstFragment;
    this.secondFragment = firstFragment;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
