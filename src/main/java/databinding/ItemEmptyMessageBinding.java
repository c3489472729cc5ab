/*
 * Wraps an already inflated item_empty_message view. bind finds the CommonEmptyErrorView under
 * empty_error_view and casts the root to ConstraintLayout. There are no inflate methods, so the
 * caller must inflate the layout itself and pass the root in.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;
import com.quadevik.mitevel.base.ui.CommonEmptyErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_empty_message.xml that the code reads.
 */
public final class ItemEmptyMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommonEmptyErrorView emptyErrorView;

  private ItemEmptyMessageBinding(ConstraintLayout rootView, CommonEmptyErrorView emptyErrorView) {
    this.rootView = rootView;
    this.emptyErrorView = emptyErrorView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemEmptyMessageBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // The only lookup; a miss breaks out, and the resource name goes into a
      // NullPointerException.
      id = R.id.empty_error_view;
      CommonEmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      return new ItemEmptyMessageBinding((ConstraintLayout) rootView, emptyErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
