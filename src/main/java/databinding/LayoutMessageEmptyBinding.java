/*
 * Binds the empty-state block of a message list: a LinearLayout root holding an empty text and a
 * return text. It can be inflated on its own, and bind is also called on an already inflated view.
 * The message list and reply bindings do this with their included empty view, so these checks
 * apply wherever the block is embedded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quadevik.mitevel.R;

/**
 * The empty state of a message list: its text and the button back.
 */
public final class LayoutMessageEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView emptyTv;

  public final TextView returnTv;

  private LayoutMessageEmptyBinding(LinearLayout rootView,
      TextView emptyTv,
      TextView returnTv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.returnTv = returnTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMessageEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMessageEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMessageEmptyBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // empty_tv is looked up first. If it is absent, return_tv is never checked and the error
      // names empty_tv.
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.return_tv;
      TextView returnTv = ViewBindings.findChildViewById(rootView, id);
      if (returnTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, including when
      // another binding passes in an included view of a different type.
      return new LayoutMessageEmptyBinding((LinearLayout) rootView, emptyTv, returnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
