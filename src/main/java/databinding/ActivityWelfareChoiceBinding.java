/*
 * Binds a layout whose only used view is its ConstraintLayout root. No child is looked up, so bind
 * cannot throw the missing-view error. Inflation uses the task module's resources and ends in
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_welfare_choice.xml that the code reads.
 */
public final class ActivityWelfareChoiceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityWelfareChoiceBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWelfareChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelfareChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout id resolves through the imported task R class.
    View root = inflater.inflate(R.layout.activity_welfare_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWelfareChoiceBinding bind(View rootView) {
    // This cast is the only check made: a root of another class throws ClassCastException, and
    // otherwise the binding simply wraps the root.
    return new ActivityWelfareChoiceBinding((ConstraintLayout) rootView);
  }
}
