/*
 * Binds a ConstraintLayout root that holds two text views, time_tv and reward_tv, and keeps
 * references to both. Only bind exists, so the view must already be inflated. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One reading step of the daily reading task: minutes and reward.
 */
public final class ReadingProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView timeTv;

  public final TextView rewardTv;

  private ReadingProgressBinding(ConstraintLayout rootView, TextView timeTv, TextView rewardTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.rewardTv = rewardTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * time_tv is checked before reward_tv, so if both are missing, the error names time_tv.
   */
  public static ReadingProgressBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Either check breaks here with id set to the absent view; after both succeed, the cast and
    // constructor run.
    missingId: {
      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      return new ReadingProgressBinding((ConstraintLayout) rootView, timeTv, rewardTv);
    }
    // Turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
