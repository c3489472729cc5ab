/*
 * Binds one settings-style row to its six views: bind searches under rootView for each in the
 * order icon, title, optional badge, content, arrow, divider, and only when all are found wraps
 * them with the root cast to ConstraintLayout. There is no inflate, so the row comes from a layout
 * the caller inflated or included.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One row of a settings-like list: icon, title, optional badge, content, arrow, divider.
 */
public final class LayoutCommonRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The view at tv_icon must be an ImageView; another type fails the assignment in bind with
   * ClassCastException rather than with the missing-view error.
   */
  public final ImageView tvIcon;

  public final TextView tvTitle;

  public final TextView tvOptional;

  public final TextView tvContent;

  public final ImageView ivArrow;

  /**
   * Typed as plain View, so the divider may be any kind of view.
   */
  public final View viewDivider;

  private LayoutCommonRowBinding(ConstraintLayout rootView,
      ImageView tvIcon,
      TextView tvTitle,
      TextView tvOptional,
      TextView tvContent,
      ImageView ivArrow,
      View viewDivider) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.tvTitle = tvTitle;
    this.tvOptional = tvOptional;
    this.tvContent = tvContent;
    this.ivArrow = ivArrow;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutCommonRowBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each step sets id before looking up, so a break leaves id at the first missing view and the
    // later lookups are skipped.
    missingId: {
      id = R.id.tv_icon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_optional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutCommonRowBinding((ConstraintLayout) rootView,
          tvIcon,
          tvTitle,
          tvOptional,
          tvContent,
          ivArrow,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
