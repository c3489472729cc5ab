/*
 * Wraps a layout whose root view is a single TextView, created through inflate.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.mitevel.news.R;

public final class TextOnlyBinding implements ViewBinding {
  public final TextView rootView;

  public TextOnlyBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates item_comment_reply_title.xml, the heading row above a comment's replies. */
  public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_reply_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new TextOnlyBinding((TextView) root);
  }
}
