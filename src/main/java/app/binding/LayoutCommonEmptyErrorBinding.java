/*
 * Binds the empty-or-error state's four views from a root that already holds them: bind looks each
 * one up under rootView in a fixed order and stops at the first missing one with a
 * NullPointerException naming its id. There is no inflate, so the caller inflates or merges the
 * layout first and passes the view it landed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadevik.mitevel.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The common empty or error state, merged into CommonEmptyErrorView: icon, title, subtitle, button.
 */
public final class LayoutCommonEmptyErrorBinding implements ViewBinding {
  /**
   * Kept uncast as the View bind was given, so any container that holds the four views can serve
   * as root.
   */
  private final View rootView;

  public final ImageView ivErrorEmpty;

  public final TextView tvEmptyErrorTitle;

  public final TextView tvEmptyErrorSubTitle;

  public final TextView btnEmptyError;

  private LayoutCommonEmptyErrorBinding(View rootView,
      ImageView ivErrorEmpty,
      TextView tvEmptyErrorTitle,
      TextView tvEmptyErrorSubTitle,
      TextView btnEmptyError) {
    this.rootView = rootView;
    this.ivErrorEmpty = ivErrorEmpty;
    this.tvEmptyErrorTitle = tvEmptyErrorTitle;
    this.tvEmptyErrorSubTitle = tvEmptyErrorSubTitle;
    this.btnEmptyError = btnEmptyError;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutCommonEmptyErrorBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // id is set before each lookup, so after a break it names the first missing view; views after
    // it are not checked.
    missingId: {
      id = R.id.iv_error_empty;
      ImageView ivErrorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_error_title;
      TextView tvEmptyErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_error_sub_title;
      TextView tvEmptyErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyErrorSubTitle == null) {
        break missingId;
      }

      id = R.id.btn_empty_error;
      TextView btnEmptyError = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyError == null) {
        break missingId;
      }

      return new LayoutCommonEmptyErrorBinding(rootView,
          ivErrorEmpty,
          tvEmptyErrorTitle,
          tvEmptyErrorSubTitle,
          btnEmptyError);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
