/*
 * Binds the welfare tab, a NestedScrollView holding six included cards: new-user banner, my coins,
 * sign-in, new-user reward, daily tasks and core tasks. bind finds each card's root by id and
 * passes it to that card's own binding class, so the result is a tree of bindings reached through
 * six final fields. Lookups run in the declared order and stop at the first absent card.
 */
package bindings;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The welfare tab: coins, sign-in and the task cards, one included layout each.
 */
public final class WelfareBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final LayoutWelfareNewUserBannerBinding newUserRewardBanner;

  public final LayoutWelfareMycoinBinding myCoinCl;

  public final LayoutWelfareSignInNowBinding signInCl;

  public final LayoutWelfareNewUserRewardBinding newUserRewardCl;

  public final LayoutWelfareDailyTasksBinding dailyTasksCl;

  public final LayoutWelfareCoreTasksBinding coreTaskCl;

  private WelfareBinding(NestedScrollView rootView,
      LayoutWelfareNewUserBannerBinding newUserRewardBanner,
      LayoutWelfareMycoinBinding myCoinCl,
      LayoutWelfareSignInNowBinding signInCl,
      LayoutWelfareNewUserRewardBinding newUserRewardCl,
      LayoutWelfareDailyTasksBinding dailyTasksCl,
      LayoutWelfareCoreTasksBinding coreTaskCl) {
    this.rootView = rootView;
    this.newUserRewardBanner = newUserRewardBanner;
    this.myCoinCl = myCoinCl;
    this.signInCl = signInCl;
    this.newUserRewardCl = newUserRewardCl;
    this.dailyTasksCl = dailyTasksCl;
    this.coreTaskCl = coreTaskCl;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Two levels can fail. An absent card root breaks out here and is named by the throw below,
   * while an absent view inside a card is reported by that card's own bind. For example, if
   * sign_in_cl exists but lacks sign_in_now_tv, LayoutWelfareSignInNowBinding.bind throws naming
   * sign_in_now_tv, and the cards after it are never bound.
   */
  public static WelfareBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.new_user_reward_banner;
      View newUserRewardBannerView = ViewBindings.findChildViewById(rootView, id);
      if (newUserRewardBannerView == null) {
        break missingId;
      }
      LayoutWelfareNewUserBannerBinding newUserRewardBanner = LayoutWelfareNewUserBannerBinding.bind(newUserRewardBannerView);

      id = R.id.my_coin_cl;
      View myCoinClView = ViewBindings.findChildViewById(rootView, id);
      if (myCoinClView == null) {
        break missingId;
      }
      LayoutWelfareMycoinBinding myCoinCl = LayoutWelfareMycoinBinding.bind(myCoinClView);

      id = R.id.sign_in_cl;
      View signInClView = ViewBindings.findChildViewById(rootView, id);
      if (signInClView == null) {
        break missingId;
      }
      // The sign-in card's bind casts signInClView to ConstraintLayout and needs all three of its
      // children. An include whose root is another type therefore fails with ClassCastException at
      // this step.
      LayoutWelfareSignInNowBinding signInCl = LayoutWelfareSignInNowBinding.bind(signInClView);

      id = R.id.new_user_reward_cl;
      View newUserRewardClView = ViewBindings.findChildViewById(rootView, id);
      if (newUserRewardClView == null) {
        break missingId;
      }
      LayoutWelfareNewUserRewardBinding newUserRewardCl = LayoutWelfareNewUserRewardBinding.bind(newUserRewardClView);

      id = R.id.daily_tasks_cl;
      View dailyTasksClView = ViewBindings.findChildViewById(rootView, id);
      if (dailyTasksClView == null) {
        break missingId;
      }
      LayoutWelfareDailyTasksBinding dailyTasksCl = LayoutWelfareDailyTasksBinding.bind(dailyTasksClView);

      id = R.id.core_task_cl;
      View coreTaskClView = ViewBindings.findChildViewById(rootView, id);
      if (coreTaskClView == null) {
        break missingId;
      }
      LayoutWelfareCoreTasksBinding coreTaskCl = LayoutWelfareCoreTasksBinding.bind(coreTaskClView);

      // The root is cast to NestedScrollView only after all six cards have bound.
      return new WelfareBinding((NestedScrollView) rootView,
          newUserRewardBanner,
          myCoinCl,
          signInCl,
          newUserRewardCl,
          dailyTasksCl,
          coreTaskCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
