/*
 * Holds just a ConstraintLayout root with no child references, so callers must look up any inner
 * views themselves.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public RootOnlyBinding2(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
