package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The TextView is itself the root that getRoot returns.
 */
public final class TextOnlyBinding implements ViewBinding {
  public final TextView rootView;

  public TextOnlyBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
