/*
 * Binds one share-news row from a view the caller has already inflated. bind looks up six views by
 * id in a fixed order and keeps them with the root. Lookups stop at the first view that is
 * missing, and the exception names that view's id, so only the first absent view is reported.
 */
package taskbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_share_news.xml that the code reads.
 */
public final class ItemShareNewsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView earnTv;

  public final ConstraintLayout earnedCl;

  public final TextView newsTitleTv;

  public final TextView rewardRecordTv;

  public final ConstraintLayout shareCl;

  public final TextView shareTv;

  private ItemShareNewsBinding(ConstraintLayout rootView,
      TextView earnTv,
      ConstraintLayout earnedCl,
      TextView newsTitleTv,
      TextView rewardRecordTv,
      ConstraintLayout shareCl,
      TextView shareTv) {
    this.rootView = rootView;
    this.earnTv = earnTv;
    this.earnedCl = earnedCl;
    this.newsTitleTv = newsTitleTv;
    this.rewardRecordTv = rewardRecordTv;
    this.shareCl = shareCl;
    this.shareTv = shareTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only after all six lookups succeed. A root of another
   * type therefore fails at the cast with a ClassCastException, not with the missing-id error.
   */
  public static ItemShareNewsBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // For example, if earn_tv is found but earned_cl is not, the break leaves id holding
    // earned_cl's value.
    missingId: {
      id = R.id.earn_tv;
      TextView earnTv = ViewBindings.findChildViewById(rootView, id);
      if (earnTv == null) {
        break missingId;
      }

      id = R.id.earned_cl;
      ConstraintLayout earnedCl = ViewBindings.findChildViewById(rootView, id);
      if (earnedCl == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.reward_record_tv;
      TextView rewardRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecordTv == null) {
        break missingId;
      }

      id = R.id.share_cl;
      ConstraintLayout shareCl = ViewBindings.findChildViewById(rootView, id);
      if (shareCl == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      return new ItemShareNewsBinding((ConstraintLayout) rootView,
          earnTv,
          earnedCl,
          newsTitleTv,
          rewardRecordTv,
          shareCl,
          shareTv);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // getResourceName gives it in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
