/*
 * Holds the dialog's content layout, title, body text and its cancel and confirm texts. inflate
 * builds the views from the layout and hands the root to bind, which looks up the five children in
 * order and throws naming the first one it can't find.
 */
package pe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout_download_dialog.xml that the code reads.
 */
public final class LayoutDownloadDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  private LayoutDownloadDialogBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvContent,
      TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutDownloadDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root produce no LayoutParams, and the
    // returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  public static LayoutDownloadDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false so the call returns the layout's own root rather
    // than parent; attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_download_dialog, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a root the caller inflated; the same five ids must be present under it.
   */
  public static LayoutDownloadDialogBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A failed lookup leaves this block with id set to the missing view's id for the message
    // below.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five found; the root must be a ConstraintLayout or this cast throws.
      return new LayoutDownloadDialogBinding((ConstraintLayout) rootView,
          contentLayout,
          tvCancel,
          tvConfirm,
          tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
