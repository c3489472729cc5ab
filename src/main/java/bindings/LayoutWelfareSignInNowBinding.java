/*
 * Holds the three views of the daily sign-in card, found by id under the card's root, so callers
 * reach them as fields instead of looking them up each time. bind is the only way to build one. It
 * looks each id up in turn, casts the root to ConstraintLayout, and either returns a binding with
 * every field set or throws.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The daily sign-in card of the welfare tab.
 */
public final class LayoutWelfareSignInNowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout signNowCl;

  public final TextView signInNowTv;

  public final TextView signInRewardCoinTv;

  private LayoutWelfareSignInNowBinding(ConstraintLayout rootView,
      ConstraintLayout signNowCl,
      TextView signInNowTv,
      TextView signInRewardCoinTv) {
    this.rootView = rootView;
    this.signNowCl = signNowCl;
    this.signInNowTv = signInNowTv;
    this.signInRewardCoinTv = signInRewardCoinTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Walks the ids in declared order, and any null lookup breaks out of the labelled block, so id
   * still holds the id that failed. For example, if sign_now_cl is found but sign_in_now_tv is
   * absent, id is R.id.sign_in_now_tv when the break lands, and the message names that view.
   */
  public static LayoutWelfareSignInNowBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.sign_now_cl;
      ConstraintLayout signNowCl = ViewBindings.findChildViewById(rootView, id);
      if (signNowCl == null) {
        break missingId;
      }

      id = R.id.sign_in_now_tv;
      TextView signInNowTv = ViewBindings.findChildViewById(rootView, id);
      if (signInNowTv == null) {
        break missingId;
      }

      id = R.id.sign_in_reward_coin_tv;
      TextView signInRewardCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (signInRewardCoinTv == null) {
        break missingId;
      }

      return new LayoutWelfareSignInNowBinding((ConstraintLayout) rootView,
          signNowCl,
          signInNowTv,
          signInRewardCoinTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
