/*
 * Binds the read-news-to-earn screen's layout. inflate builds it from
 * activity_read_news_make_money, then bind looks up titleCl, backIv, readNewsNowCl and
 * readRewardTv by id and keeps them with the root. Lookups run in that order and stop at the first
 * view that is absent, throwing an exception that names it.
 */
package taskbinding;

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
 * Views of activity_read_news_make_money.xml that the code reads.
 */
public final class ReadNewsMakeMoneyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout titleCl;

  public final ImageView backIv;

  public final ConstraintLayout readNewsNowCl;

  public final TextView readRewardTv;

  private ReadNewsMakeMoneyBinding(ConstraintLayout rootView,
      ConstraintLayout titleCl,
      ImageView backIv,
      ConstraintLayout readNewsNowCl,
      TextView readRewardTv) {
    this.rootView = rootView;
    this.titleCl = titleCl;
    this.backIv = backIv;
    this.readNewsNowCl = readNewsNowCl;
    this.readRewardTv = readRewardTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReadNewsMakeMoneyBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, so the
    // caller places the view itself.
    return inflate(inflater, null, false);
  }

  public static ReadNewsMakeMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps inflate returning the layout's root, which bind needs; with true it would return
    // the parent.
    View root = inflater.inflate(R.layout.activity_read_news_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReadNewsMakeMoneyBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.read_news_now_cl;
      ConstraintLayout readNewsNowCl = ViewBindings.findChildViewById(rootView, id);
      if (readNewsNowCl == null) {
        break missingId;
      }

      id = R.id.read_reward_tv;
      TextView readRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (readRewardTv == null) {
        break missingId;
      }

      // The cast holds for a layout whose root is a ConstraintLayout. Any other root type fails
      // here instead of in the lookups.
      return new ReadNewsMakeMoneyBinding((ConstraintLayout) rootView,
          titleCl,
          backIv,
          readNewsNowCl,
          readRewardTv);
    }
    // This is reached only through a break, with id left at the view that failed. For example, it
    // holds read_reward_tv when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
