/*
 * Holds the two text views with ids cancel_tv and confirm_tv from dialog_delete_offline_reading,
 * plus the layout's root. Callers either inflate the layout, which runs bind, or bind an already
 * inflated root. Either way both views must exist, or construction stops with an error naming the
 * missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_delete_offline_reading.xml that the code reads.
 */
public final class DialogDeleteOfflineReadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cancelTv;

  public final TextView confirmTv;

  private DialogDeleteOfflineReadingBinding(ConstraintLayout rootView,
      TextView cancelTv,
      TextView confirmTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root carries no layout params from a
   * parent.
   */
  public static DialogDeleteOfflineReadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteOfflineReadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_offline_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cancel_tv is checked before confirm_tv, so if both are missing the error names cancel_tv.
   */
  public static DialogDeleteOfflineReadingBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // Both views are non-null here. The root cast needs dialog_delete_offline_reading to have a
      // ConstraintLayout at its top.
      return new DialogDeleteOfflineReadingBinding((ConstraintLayout) rootView,
          cancelTv,
          confirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
