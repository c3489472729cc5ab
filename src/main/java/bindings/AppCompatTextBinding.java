/*
 * Pairs a ConstraintLayout root with one AppCompatTextView. There is no inflate or bind method, so
 * the caller finds both views and passes them to the constructor, and getRoot returns the root.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class AppCompatTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView textView;

  public AppCompatTextBinding(ConstraintLayout rootView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
