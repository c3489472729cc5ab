/*
 * Wraps an already inflated coin summary card and exposes its balance, value and today's count
 * texts. It also keeps the card container, which is the root itself rather than a child. bind
 * treats the root as that container and then checks three children in order. It throws a
 * NullPointerException naming the first id not found.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * My coins on the welfare tab: balance, its value and coins earned today.
 */
public final class LayoutWelfareMycoinBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  public final ConstraintLayout myCoinCl;

  public final TextView coinTv;

  public final TextView coinValueTv;

  public final TextView todayCoinsCountTv;

  private LayoutWelfareMycoinBinding(ConstraintLayout rootView,
      ConstraintLayout myCoinCl,
      TextView coinTv,
      TextView coinValueTv,
      TextView todayCoinsCountTv) {
    this.rootView = rootView;
    this.myCoinCl = myCoinCl;
    this.coinTv = coinTv;
    this.coinValueTv = coinValueTv;
    this.todayCoinsCountTv = todayCoinsCountTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutWelfareMycoinBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // The root is taken as the container without a lookup, because findChildViewById never
      // searches the root itself. This cast runs before any id check. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before a missing child could be
      // reported.
      ConstraintLayout myCoinCl = (ConstraintLayout) rootView;
      // The first id checked. It is the one named when all three children are missing.
      id = R.id.coin_tv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.coin_value_tv;
      TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }

      id = R.id.today_coins_count_tv;
      TextView todayCoinsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (todayCoinsCountTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as myCoinCl.
      return new LayoutWelfareMycoinBinding((ConstraintLayout) rootView,
          myCoinCl,
          coinTv,
          coinValueTv,
          todayCoinsCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
