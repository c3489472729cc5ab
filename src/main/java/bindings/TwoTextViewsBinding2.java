/*
 * Holds a TextView root and a second TextView reference from the caller. The two may be the same
 * view, and getRoot returns the root.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextViewsBinding2 implements ViewBinding {
  public final TextView rootView;

  public final TextView first;

  public TwoTextViewsBinding2(TextView rootView, TextView first) {
    this.rootView = rootView;
    this.first = first;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
