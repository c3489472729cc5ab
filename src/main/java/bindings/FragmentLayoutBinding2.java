/*
 * Holds a ConstraintLayout root and a FragmentContainerView inside it. There is no inflate or bind
 * here, so whoever builds it must look both views up and pass them in.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentLayoutBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public FragmentLayoutBinding2(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
