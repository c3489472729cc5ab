/*
 * Wraps an already inflated core tasks card. It holds the card's reward text and three task
 * containers once all four are found. There is no inflate method, so the caller supplies the root.
 * bind looks up each child in order and builds the binding only when none is missing.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The core tasks card of the welfare tab.
 */
public final class LayoutWelfareCoreTasksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView coreTaskRewardTv;

  /**
   * The container itself is held, not the views inside it. Anything within it has to be found
   * separately by the caller.
   */
  public final ConstraintLayout readNewsCl;

  public final ConstraintLayout inviteCl;

  public final ConstraintLayout readNotificationCl;

  private LayoutWelfareCoreTasksBinding(ConstraintLayout rootView,
      TextView coreTaskRewardTv,
      ConstraintLayout readNewsCl,
      ConstraintLayout inviteCl,
      ConstraintLayout readNotificationCl) {
    this.rootView = rootView;
    this.coreTaskRewardTv = coreTaskRewardTv;
    this.readNewsCl = readNewsCl;
    this.inviteCl = inviteCl;
    this.readNotificationCl = readNotificationCl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The search covers the root's descendants, not the root. A root that is not a ViewGroup fails
   * at once on core_task_reward_tv.
   */
  public static LayoutWelfareCoreTasksBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // This id is looked up first, so it is the one reported when several views are missing.
      id = R.id.core_task_reward_tv;
      TextView coreTaskRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (coreTaskRewardTv == null) {
        break missingId;
      }

      id = R.id.read_news_cl;
      ConstraintLayout readNewsCl = ViewBindings.findChildViewById(rootView, id);
      if (readNewsCl == null) {
        break missingId;
      }

      id = R.id.invite_cl;
      ConstraintLayout inviteCl = ViewBindings.findChildViewById(rootView, id);
      if (inviteCl == null) {
        break missingId;
      }

      // The last check. Reaching the constructor means all four ids were found.
      id = R.id.read_notification_cl;
      ConstraintLayout readNotificationCl = ViewBindings.findChildViewById(rootView, id);
      if (readNotificationCl == null) {
        break missingId;
      }

      // Three of the parameters are ConstraintLayout. Keep readNewsCl, inviteCl and
      // readNotificationCl in constructor order, because a swap compiles without error.
      return new LayoutWelfareCoreTasksBinding((ConstraintLayout) rootView,
          coreTaskRewardTv,
          readNewsCl,
          inviteCl,
          readNotificationCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
