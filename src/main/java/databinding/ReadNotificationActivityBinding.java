/*
 * Wraps the root of the read notification activity layout without looking up any child view.
 * inflate creates the layout, optionally adds it to a parent and passes it to bind. bind only
 * casts the root to ConstraintLayout and stores it for getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of read_notification_activity.xml that the code reads.
 */
public final class ReadNotificationActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ReadNotificationActivityBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReadNotificationActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater, not attached to it; when attachToParent is true, parent
   * must be non-null for addView.
   */
  public static ReadNotificationActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_notification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child ids are checked, so any ConstraintLayout passes; a root of another class throws
   * ClassCastException at the cast.
   */
  public static ReadNotificationActivityBinding bind(View rootView) {
    return new ReadNotificationActivityBinding((ConstraintLayout) rootView);
  }
}
