/*
 * Binds a layout whose only used view is its ConstraintLayout root. No child is looked up, so this
 * binding never raises the missing-view error. Inflate creates the tree from the task module's
 * resources and bind wraps the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_new_user_reward.xml that the code reads.
 */
public final class ActivityNewUserRewardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityNewUserRewardBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNewUserRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewUserRewardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout id comes from the imported task R class, not the app's.
    View root = inflater.inflate(R.layout.activity_new_user_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewUserRewardBinding bind(View rootView) {
    // Only this cast can fail, with ClassCastException, when the root is not a ConstraintLayout.
    return new ActivityNewUserRewardBinding((ConstraintLayout) rootView);
  }
}
