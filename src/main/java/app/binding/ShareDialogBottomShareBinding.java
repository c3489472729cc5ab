/*
 * Gives typed access to a share sheet's cancel button and item list: inflate builds
 * share_dialog_bottom_share.xml and passes the root to bind, which finds both under it and keeps
 * them with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of share_dialog_bottom_share.xml that the code reads.
 */
public final class ShareDialogBottomShareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the cancel button may be any kind of view.
   */
  public final View btnCancel;

  public final RecyclerView rvItems;

  private ShareDialogBottomShareBinding(ConstraintLayout rootView,
      View btnCancel,
      RecyclerView rvItems) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvItems = rvItems;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShareDialogBottomShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareDialogBottomShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching, so it gets parent's layout params while bind
    // still sees the root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareDialogBottomShareBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_items;
      // A view at rv_items that isn't a RecyclerView fails here with ClassCastException rather
      // than the missing-view error.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ShareDialogBottomShareBinding((ConstraintLayout) rootView, btnCancel, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
