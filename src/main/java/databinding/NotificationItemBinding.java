/*
 * Inflates or binds a notification list item and keeps its two text views, earn_tv and
 * news_title_tv. inflate creates the view from the item layout, attaches it to the parent only
 * when asked, and hands it to bind. bind finds both children by id and throws if either one is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of notification_item.xml that the code reads.
 */
public final class NotificationItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView earnTv;

  public final TextView newsTitleTv;

  private NotificationItemBinding(ConstraintLayout rootView,
      TextView earnTv,
      TextView newsTitleTv) {
    this.rootView = rootView;
    this.earnTv = earnTv;
    this.newsTitleTv = newsTitleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout parameters from a parent.
   */
  public static NotificationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater itself never attaches, since it is
   * always passed false.
   */
  public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * earn_tv is checked first, so if both views are missing the error names earn_tv.
   */
  public static NotificationItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.earn_tv;
      TextView earnTv = ViewBindings.findChildViewById(rootView, id);
      if (earnTv == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, earnTv, newsTitleTv);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
