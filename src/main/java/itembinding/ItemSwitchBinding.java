/*
 * Inflates item_switch and binds its one SwitchCompat, switch_row, under a ConstraintLayout root.
 * inflate creates the tree and then calls bind to find the switch. If the switch is absent, bind
 * throws a NullPointerException naming the id, so the layout and this class must keep the same id.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_switch.xml that the code reads.
 */
public final class ItemSwitchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SwitchCompat switchRow;

  private ItemSwitchBinding(ConstraintLayout rootView, SwitchCompat switchRow) {
    this.rootView = rootView;
    this.switchRow = switchRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here parent only supplies layout params; attaching goes through addView, so both paths end
    // in the same bind.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSwitchBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.switch_row;
      SwitchCompat switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemSwitchBinding((ConstraintLayout) rootView, switchRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
