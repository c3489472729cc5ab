/*
 * Holds only the root ConstraintLayout of the user layout. inflate builds the layout and passes it
 * to bind, which casts the root and stores it. No child views are looked up, so binding cannot
 * fail on a missing id.
 */
package userbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_user.xml that the code reads.
 */
public final class ActivityUserBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityUserBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added by hand only when asked, so a null parent works with attachToParent false.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUserBinding bind(View rootView) {
    return new ActivityUserBinding((ConstraintLayout) rootView);
  }
}
