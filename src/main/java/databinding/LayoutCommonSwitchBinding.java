/*
 * Binds one settings switch row: a LinearLayout root holding a SwitchCompat and a divider view.
 * inflate builds the row, and bind checks that both children exist before it returns the binding.
 * Callers can then use the switch and the divider without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quadevik.mitevel.R;

/**
 * One switch row of a settings list: the switch with its label, and the divider below it.
 */
public final class LayoutCommonSwitchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchCompat switchButton;

  public final View viewDivider;

  private LayoutCommonSwitchBinding(LinearLayout rootView,
      SwitchCompat switchButton,
      View viewDivider) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.viewDivider = viewDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCommonSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCommonSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the following step. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_common_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCommonSwitchBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // The switch is checked before the divider, so a layout that lacks both is reported as
      // missing switch_button.
      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCommonSwitchBinding((LinearLayout) rootView, switchButton, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
