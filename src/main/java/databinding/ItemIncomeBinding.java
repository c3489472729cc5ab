/*
 * Wraps the root ConstraintLayout of the income item layout and the three TextViews the code reads
 * from it. A binding comes either from inflate, which builds the layout and hands its root to
 * bind, or from bind on a view tree the caller already holds. bind looks up each child by id and
 * stops at the first absent one, throwing a NullPointerException that names it. So a binding that
 * was built never holds a null view, and its public fields can be read without checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_income.xml that the code reads.
 */
public final class ItemIncomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to this type, so a root of any other class
   * fails there.
   */
  private final ConstraintLayout rootView;

  public final TextView tvIncomeCoins;

  public final TextView tvIncomeTime;

  public final TextView tvIncomeTitle;

  private ItemIncomeBinding(ConstraintLayout rootView,
      TextView tvIncomeCoins,
      TextView tvIncomeTime,
      TextView tvIncomeTitle) {
    this.rootView = rootView;
    this.tvIncomeCoins = tvIncomeCoins;
    this.tvIncomeTime = tvIncomeTime;
    this.tvIncomeTitle = tvIncomeTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the new root gets no layout params from a parent and
   * sits outside any hierarchy until the caller adds it.
   */
  public static ItemIncomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemIncomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only for layout params, with attach always false, so bind
    // gets the item's own root and not the parent; with attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIncomeBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each lookup sets id before searching, so id always names the view that failed. Example: if
    // tv_income_coins is found but tv_income_time is not, the break leaves id at tv_income_time
    // and the message names that view.
    missingId: {
      id = R.id.tv_income_coins;
      TextView tvIncomeCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeCoins == null) {
        break missingId;
      }

      id = R.id.tv_income_time;
      TextView tvIncomeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTime == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      return new ItemIncomeBinding((ConstraintLayout) rootView,
          tvIncomeCoins,
          tvIncomeTime,
          tvIncomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
