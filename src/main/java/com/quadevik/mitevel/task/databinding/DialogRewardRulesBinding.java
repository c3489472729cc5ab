/*
 * Holds references to the four named views of the reward rules dialog (three texts and a close
 * image), plus its root ConstraintLayout. Both inflate overloads inflate detached, optionally add
 * the root to the parent, and then call bind. bind looks up the ids in a fixed order and builds
 * the binding only if all four exist; otherwise it throws, naming the first missing id.
 */
package com.quadevik.mitevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_reward_rules.xml that the code reads.
 */
public final class DialogRewardRulesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView activityRewardCalculationRulesTv;

  public final TextView activityRewardsDescTv;

  public final ImageView closeIv;

  public final TextView rewardReceivingRulesTv;

  private DialogRewardRulesBinding(ConstraintLayout rootView,
      TextView activityRewardCalculationRulesTv,
      TextView activityRewardsDescTv,
      ImageView closeIv,
      TextView rewardReceivingRulesTv) {
    this.rootView = rootView;
    this.activityRewardCalculationRulesTv = activityRewardCalculationRulesTv;
    this.activityRewardsDescTv = activityRewardsDescTv;
    this.closeIv = closeIv;
    this.rewardReceivingRulesTv = rewardReceivingRulesTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRewardRulesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRewardRulesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; attaching,
    // when asked, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_reward_rules, parent, false);
    // With attachToParent true, parent must not be null; the single-argument inflate avoids this
    // by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRewardRulesBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // id is set before each lookup, so breaking out leaves it on the missing view. For example, a
    // layout without close_iv stops at the third check, and the message names close_iv's resource.
    missingId: {
      id = R.id.activity_reward_calculation_rules_tv;
      TextView activityRewardCalculationRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardCalculationRulesTv == null) {
        break missingId;
      }

      id = R.id.activity_rewards_desc_tv;
      TextView activityRewardsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardsDescTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.reward_receiving_rules_tv;
      TextView rewardReceivingRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardReceivingRulesTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new DialogRewardRulesBinding((ConstraintLayout) rootView,
          activityRewardCalculationRulesTv,
          activityRewardsDescTv,
          closeIv,
          rewardReceivingRulesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
