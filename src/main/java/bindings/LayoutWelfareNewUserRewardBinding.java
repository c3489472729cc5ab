/*
 * Wraps an already inflated new-user tasks card: a register row, a divider and a first withdrawal
 * row. It exposes seven views. bind checks each one in field order and throws a
 * NullPointerException naming the first id absent. It builds the binding only when all seven are
 * present.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The new-user tasks card: register, then the first withdrawal.
 */
public final class LayoutWelfareNewUserRewardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout registerCl;

  public final TextView registerTaskRewardTv;

  public final TextView registerNowTv;

  /**
   * Typed as plain View, so nothing beyond presence is required of it.
   */
  public final View div;

  public final ConstraintLayout firstWithdrawalCl;

  /**
   * The same id is used by the core tasks card. Lookups stay within this root's subtree, so the
   * two cards do not share the view.
   */
  public final TextView coreTaskRewardTv;

  public final TextView withdrawNowTv;

  private LayoutWelfareNewUserRewardBinding(ConstraintLayout rootView,
      ConstraintLayout registerCl,
      TextView registerTaskRewardTv,
      TextView registerNowTv,
      View div,
      ConstraintLayout firstWithdrawalCl,
      TextView coreTaskRewardTv,
      TextView withdrawNowTv) {
    this.rootView = rootView;
    this.registerCl = registerCl;
    this.registerTaskRewardTv = registerTaskRewardTv;
    this.registerNowTv = registerNowTv;
    this.div = div;
    this.firstWithdrawalCl = firstWithdrawalCl;
    this.coreTaskRewardTv = coreTaskRewardTv;
    this.withdrawNowTv = withdrawNowTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order is register_cl, register_task_reward_tv, register_now_tv, div, first_withdrawal_cl,
   * core_task_reward_tv, withdraw_now_tv. The error names the first id in this order that is
   * missing.
   */
  public static LayoutWelfareNewUserRewardBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.register_cl;
      ConstraintLayout registerCl = ViewBindings.findChildViewById(rootView, id);
      if (registerCl == null) {
        break missingId;
      }

      id = R.id.register_task_reward_tv;
      TextView registerTaskRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTaskRewardTv == null) {
        break missingId;
      }

      id = R.id.register_now_tv;
      TextView registerNowTv = ViewBindings.findChildViewById(rootView, id);
      if (registerNowTv == null) {
        break missingId;
      }

      id = R.id.div;
      // Any view type with this id passes. A missing view is the only failure here.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.first_withdrawal_cl;
      ConstraintLayout firstWithdrawalCl = ViewBindings.findChildViewById(rootView, id);
      if (firstWithdrawalCl == null) {
        break missingId;
      }

      id = R.id.core_task_reward_tv;
      // If this id appears more than once under the root, findChildViewById returns the first
      // match in child order.
      TextView coreTaskRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (coreTaskRewardTv == null) {
        break missingId;
      }

      id = R.id.withdraw_now_tv;
      TextView withdrawNowTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNowTv == null) {
        break missingId;
      }

      // Keep the argument positions aligned with the constructor. Four of them are TextViews and
      // two are ConstraintLayouts, so a swap between same-typed ones still compiles.
      return new LayoutWelfareNewUserRewardBinding((ConstraintLayout) rootView,
          registerCl,
          registerTaskRewardTv,
          registerNowTv,
          div,
          firstWithdrawalCl,
          coreTaskRewardTv,
          withdrawNowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
