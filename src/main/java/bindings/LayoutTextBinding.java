/*
 * Pairs a ConstraintLayout root with one TextView supplied by the caller. There is no factory
 * here, so the two references are taken as given.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView textView;

  public LayoutTextBinding(ConstraintLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
