/*
 * Binds a layout whose used view is only its ConstraintLayout root. No child is searched, so bind
 * never produces the missing-view error. The layout comes from the task module's resources.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_welfare_share.xml that the code reads.
 */
public final class ActivityWelfareShareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityWelfareShareBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWelfareShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelfareShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The task R class supplies this layout id.
    View root = inflater.inflate(R.layout.activity_welfare_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWelfareShareBinding bind(View rootView) {
    // The only check is the cast, which throws ClassCastException when the root is not a
    // ConstraintLayout.
    return new ActivityWelfareShareBinding((ConstraintLayout) rootView);
  }
}
