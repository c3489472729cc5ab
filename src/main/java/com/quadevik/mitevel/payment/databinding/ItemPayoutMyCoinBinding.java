/*
 * Wraps the root of item_payout_my_coin.xml and three text views. It offers only bind, so the
 * caller inflates the layout and passes its root in. Each view is looked up once and then read
 * through public fields.
 */
package com.quadevik.mitevel.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_payout_my_coin.xml that the code reads.
 */
public final class ItemPayoutMyCoinBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView myCoinsValue;

  public final TextView tvBalanceTag;

  public final TextView tvWithdrawHistory;

  private ItemPayoutMyCoinBinding(ConstraintLayout rootView,
      TextView myCoinsValue,
      TextView tvBalanceTag,
      TextView tvWithdrawHistory) {
    this.rootView = rootView;
    this.myCoinsValue = myCoinsValue;
    this.tvBalanceTag = tvBalanceTag;
    this.tvWithdrawHistory = tvWithdrawHistory;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The search covers the root's descendants, not the root itself, and stops at the first missing
   * view in the order written here.
   */
  public static ItemPayoutMyCoinBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.my_coins_value;
      TextView myCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (myCoinsValue == null) {
        break missingId;
      }

      id = R.id.tv_balance_tag;
      TextView tvBalanceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTag == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_history;
      TextView tvWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawHistory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type fails
      // here with ClassCastException.
      return new ItemPayoutMyCoinBinding((ConstraintLayout) rootView,
          myCoinsValue,
          tvBalanceTag,
          tvWithdrawHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a returned binding always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
