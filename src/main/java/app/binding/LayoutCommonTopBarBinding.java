/*
 * Binds the common top bar's back icon, right icon, title and right text from a view that already
 * holds them; bind finds each under rootView in that order and throws NullPointerException naming
 * the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadevik.mitevel.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The common top bar, merged into CommonTopBar: back, title and a right icon or text.
 */
public final class LayoutCommonTopBarBinding implements ViewBinding {
  /**
   * The View bind was given, kept uncast; any container holding the four views can serve as root.
   */
  private final View rootView;

  public final ImageView back;

  public final ImageView right;

  public final TextView title;

  public final TextView tvRight;

  private LayoutCommonTopBarBinding(View rootView,
      ImageView back,
      ImageView right,
      TextView title,
      TextView tvRight) {
    this.rootView = rootView;
    this.back = back;
    this.right = right;
    this.title = title;
    this.tvRight = tvRight;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutCommonTopBarBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // id tracks the current lookup, so after a break it holds the missing view's id for the
    // message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Only reached when all four were found, so none of the final fields is ever null.
      return new LayoutCommonTopBarBinding(rootView, back, right, title, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
