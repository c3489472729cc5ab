/*
 * Binds the share row's layout to typed fields. inflate builds the view tree from share_item, and
 * bind looks up the icon and the title by id. The constructor keeps both views with the root, so
 * callers reach them without searching again. A missing view stops binding with an exception that
 * names its id.
 */
package sharebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of share_item.xml that the code reads.
 */
public final class ShareItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivShare;

  public final TextView tvShareTitle;

  private ShareItemBinding(ConstraintLayout rootView, ImageView ivShare, TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShareItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached, and attached by hand below. With false, inflate
    // returns the layout's own root rather than the parent, which is what bind needs. The parent
    // still lends its layout params.
    View root = inflater.inflate(R.layout.share_item, parent, false);
    // With a null parent, callers must pass false here, as inflate(inflater) does.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new ShareItemBinding((ConstraintLayout) rootView, ivShare, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
