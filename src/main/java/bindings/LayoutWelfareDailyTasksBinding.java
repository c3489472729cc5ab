/*
 * Wraps an already inflated daily tasks card for reading, sharing and inviting. It exposes
 * thirteen views, one of them a nested binding for an included reading progress layout. bind is
 * the only way in. It checks each child in field order and throws a NullPointerException naming
 * the first id not found. The nested binding's own children are checked by that binding's bind
 * method, not here.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.task.R;
import databinding.ReadingProgressBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The daily tasks card: reading, sharing and inviting.
 */
public final class LayoutWelfareDailyTasksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView dailyTasksDescTv;

  public final ImageView moreIv;

  public final TextView readNewsDescTv;

  public final TextView readRewardTv;

  public final TextView readNowTv;

  /**
   * This is a binding, not a view. It wraps the view with id first_task, and its inner views are
   * reached through it.
   */
  public final ReadingProgressBinding firstTask;

  public final RecyclerView readNewsRv;

  public final ProgressBar taskProgressBar;

  public final TextView taskRewardTv;

  public final TextView shareNowTv;

  public final TextView inviteFriendsDescTv;

  public final TextView inviteRewardTv;

  public final TextView inviteNowTv;

  private LayoutWelfareDailyTasksBinding(ConstraintLayout rootView,
      TextView dailyTasksDescTv,
      ImageView moreIv,
      TextView readNewsDescTv,
      TextView readRewardTv,
      TextView readNowTv,
      ReadingProgressBinding firstTask,
      RecyclerView readNewsRv,
      ProgressBar taskProgressBar,
      TextView taskRewardTv,
      TextView shareNowTv,
      TextView inviteFriendsDescTv,
      TextView inviteRewardTv,
      TextView inviteNowTv) {
    this.rootView = rootView;
    this.dailyTasksDescTv = dailyTasksDescTv;
    this.moreIv = moreIv;
    this.readNewsDescTv = readNewsDescTv;
    this.readRewardTv = readRewardTv;
    this.readNowTv = readNowTv;
    this.firstTask = firstTask;
    this.readNewsRv = readNewsRv;
    this.taskProgressBar = taskProgressBar;
    this.taskRewardTv = taskRewardTv;
    this.shareNowTv = shareNowTv;
    this.inviteFriendsDescTv = inviteFriendsDescTv;
    this.inviteRewardTv = inviteRewardTv;
    this.inviteNowTv = inviteNowTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Thirteen ids are checked in the same order as the fields. With several missing, the first one
   * in this order is the one reported.
   */
  public static LayoutWelfareDailyTasksBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.daily_tasks_desc_tv;
      TextView dailyTasksDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyTasksDescTv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.read_news_desc_tv;
      TextView readNewsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (readNewsDescTv == null) {
        break missingId;
      }

      id = R.id.read_reward_tv;
      TextView readRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (readRewardTv == null) {
        break missingId;
      }

      id = R.id.read_now_tv;
      TextView readNowTv = ViewBindings.findChildViewById(rootView, id);
      if (readNowTv == null) {
        break missingId;
      }

      id = R.id.first_task;
      // Fetched as a plain View so that the nested binding can wrap it. Any view type with this id
      // passes this step.
      View firstTaskView = ViewBindings.findChildViewById(rootView, id);
      if (firstTaskView == null) {
        break missingId;
      }
      // Only the include's root was checked above. Its inner views are resolved by
      // ReadingProgressBinding.bind. Anything thrown there leaves this method directly, skips the
      // remaining lookups and does not reach the missing-id message below.
      ReadingProgressBinding firstTask = ReadingProgressBinding.bind(firstTaskView);

      // This lookup and the ones after it run only once the nested binding has been built.
      id = R.id.read_news_rv;
      RecyclerView readNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (readNewsRv == null) {
        break missingId;
      }

      // Cast to ProgressBar on assignment. A view of another type with this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.task_progress_bar;
      ProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_reward_tv;
      TextView taskRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (taskRewardTv == null) {
        break missingId;
      }

      id = R.id.share_now_tv;
      TextView shareNowTv = ViewBindings.findChildViewById(rootView, id);
      if (shareNowTv == null) {
        break missingId;
      }

      id = R.id.invite_friends_desc_tv;
      TextView inviteFriendsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsDescTv == null) {
        break missingId;
      }

      id = R.id.invite_reward_tv;
      TextView inviteRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteRewardTv == null) {
        break missingId;
      }

      id = R.id.invite_now_tv;
      TextView inviteNowTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteNowTv == null) {
        break missingId;
      }

      // Arguments follow the lookup order. Eleven are TextViews, so swapping two of them still
      // compiles. Keep positions aligned with the constructor.
      return new LayoutWelfareDailyTasksBinding((ConstraintLayout) rootView,
          dailyTasksDescTv,
          moreIv,
          readNewsDescTv,
          readRewardTv,
          readNowTv,
          firstTask,
          readNewsRv,
          taskProgressBar,
          taskRewardTv,
          shareNowTv,
          inviteFriendsDescTv,
          inviteRewardTv,
          inviteNowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
