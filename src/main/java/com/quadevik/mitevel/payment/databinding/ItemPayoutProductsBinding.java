/*
 * Wraps the root of item_payout_products.xml with its title, description and RecyclerView. Bind is
 * the only way to get an instance, so the item view must already be inflated. A binding exists
 * only once all three children have been found.
 */
package com.quadevik.mitevel.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_payout_products.xml that the code reads.
 */
public final class ItemPayoutProductsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView paymentTitle;

  /**
   * Only found here; bind sets no adapter or layout manager on it.
   */
  public final RecyclerView recyclerView;

  public final TextView tvDesc;

  private ItemPayoutProductsBinding(ConstraintLayout rootView,
      TextView paymentTitle,
      RecyclerView recyclerView,
      TextView tvDesc) {
    this.rootView = rootView;
    this.paymentTitle = paymentTitle;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPayoutProductsBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // If recycler_view is missing, id already holds R.id.recycler_view when the break leaves the
    // block, so the error names that view rather than payment_title.
    missingId: {
      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast fails.
      return new ItemPayoutProductsBinding((ConstraintLayout) rootView,
          paymentTitle,
          recyclerView,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
