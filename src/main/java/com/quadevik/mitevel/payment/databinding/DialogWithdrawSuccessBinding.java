/*
 * Holds the root and three child views of dialog_withdraw_success.xml. Both inflate overloads
 * create the layout and then pass its root to bind, so every instance, however it is made, has
 * been checked to contain all three views.
 */
package com.quadevik.mitevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_withdraw_success.xml that the code reads.
 */
public final class DialogWithdrawSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeIv;

  public final ConstraintLayout viewMyOrderCl;

  public final TextView withdrawCoinTv;

  private DialogWithdrawSuccessBinding(ConstraintLayout rootView,
      ImageView closeIv,
      ConstraintLayout viewMyOrderCl,
      TextView withdrawCoinTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.viewMyOrderCl = viewMyOrderCl;
    this.withdrawCoinTv = withdrawCoinTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters from the XML are not resolved against one.
   */
  public static DialogWithdrawSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWithdrawSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent. Passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWithdrawSuccessBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first missing view. The return inside the block runs only when all three views
    // are found.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.view_my_order_cl;
      ConstraintLayout viewMyOrderCl = ViewBindings.findChildViewById(rootView, id);
      if (viewMyOrderCl == null) {
        break missingId;
      }

      id = R.id.withdraw_coin_tv;
      TextView withdrawCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCoinTv == null) {
        break missingId;
      }

      return new DialogWithdrawSuccessBinding((ConstraintLayout) rootView,
          closeIv,
          viewMyOrderCl,
          withdrawCoinTv);
    }
    // The name comes out as package:type/entry, for example ending in id/close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
