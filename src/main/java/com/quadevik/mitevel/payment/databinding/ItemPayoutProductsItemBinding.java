/*
 * Wraps one product row of item_payout_products_item.xml: its root plus four text views, found
 * once by bind from an already inflated row. A holder can keep the binding and set texts without
 * repeating lookups.
 */
package com.quadevik.mitevel.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_payout_products_item.xml that the code reads.
 */
public final class ItemPayoutProductsItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView coinValueTv;

  public final TextView descTv;

  public final TextView priceTv;

  public final TextView selectTv;

  private ItemPayoutProductsItemBinding(ConstraintLayout rootView,
      TextView coinValueTv,
      TextView descTv,
      TextView priceTv,
      TextView selectTv) {
    this.rootView = rootView;
    this.coinValueTv = coinValueTv;
    this.descTv = descTv;
    this.priceTv = priceTv;
    this.selectTv = selectTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPayoutProductsItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Four lookups run in a fixed order. If both desc_tv and select_tv are missing, the break
    // after desc_tv fires first, so the message names desc_tv and select_tv is never searched.
    missingId: {
      id = R.id.coin_value_tv;
      TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast needs a ConstraintLayout as the root.
      return new ItemPayoutProductsItemBinding((ConstraintLayout) rootView,
          coinValueTv,
          descTv,
          priceTv,
          selectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so callers never get a partly
    // bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
