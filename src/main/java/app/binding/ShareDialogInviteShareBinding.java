/*
 * Binds the invite-share dialog: inflate builds share_dialog_invite_share under an optional
 * parent. bind finds its cancel button, item list and description text below the root and returns
 * them in one object, or throws when one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of share_dialog_invite_share.xml that the code reads.
 */
public final class ShareDialogInviteShareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods, such as click listeners, without a
   * cast.
   */
  public final View btnCancel;

  public final RecyclerView rvItems;

  public final TextView step41Desc;

  private ShareDialogInviteShareBinding(ConstraintLayout rootView,
      View btnCancel,
      RecyclerView rvItems,
      TextView step41Desc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvItems = rvItems;
    this.step41Desc = step41Desc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShareDialogInviteShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareDialogInviteShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; addView below does
    // the attaching, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.share_dialog_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareDialogInviteShareBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // This id comes from the app module's R, not the base module's R used for the layout and the
      // other two ids.
      id = com.quadevik.mitevel.R.id.step41_desc;
      TextView step41Desc = ViewBindings.findChildViewById(rootView, id);
      if (step41Desc == null) {
        break missingId;
      }

      return new ShareDialogInviteShareBinding((ConstraintLayout) rootView,
          btnCancel,
          rvItems,
          step41Desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name form of the id, so the message points at
    // the exact view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
