package bindings;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * The FragmentContainerView is itself the root, so getRoot returns it directly.
 */
public final class FragmentOnlyBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  public FragmentOnlyBinding(FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
