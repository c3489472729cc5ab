/*
 * Inflates the offline category item, a single TextView, and exposes that one view three times, as
 * rootView, first and second.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextViewsBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView first;

  public TwoTextViewsBinding(TextView rootView, TextView first) {
    this.rootView = rootView;
    this.first = first;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** The text that shows the category; in the offline category chip it is the root itself. */
  public TextView second;

  public static TwoTextViewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.quadevik.mitevel.R.layout.q3_item_offline_category, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    TwoTextViewsBinding binding = new TwoTextViewsBinding((TextView) root, (TextView) root);
    // second is not final and is set after construction, so it stays null on any binding made
    // through the constructor alone.
    binding.second = (TextView) root;
    return binding;
  }
}
