/*
 * Binds an already inflated task progress item: a root ConstraintLayout with a reward TextView and
 * a time TextView, both looked up by ids from the news package's R class. Instances are created
 * only through bind, which throws a NullPointerException naming the first of the two views that it
 * cannot find.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_task_read_news_progress.xml that the code reads.
 */
public final class ItemTaskProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView rewardTv;

  public final TextView timeTv;

  private ItemTaskProgressBinding(ConstraintLayout rootView, TextView rewardTv, TextView timeTv) {
    this.rootView = rootView;
    this.rewardTv = rewardTv;
    this.timeTv = timeTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up reward_tv before time_tv, so if both are missing the message names reward_tv. The
   * root is cast to ConstraintLayout only after both are found, and a null rootView fails at the
   * first lookup.
   */
  public static ItemTaskProgressBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemTaskProgressBinding((ConstraintLayout) rootView, rewardTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
