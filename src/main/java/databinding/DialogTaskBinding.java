/*
 * Binds a dialog layout from the news module and exposes seven required children: a close image,
 * two reward texts, a container, a list, a progress bar and an ad text. The inflate overloads
 * build the tree and hand it to bind. bind looks up the children in declaration order and stops at
 * the first absent one. It throws a NullPointerException naming that id, so no binding is ever
 * constructed with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_task.xml that the code reads.
 */
public final class DialogTaskBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeIv;

  public final TextView coinTv;

  /**
   * The ConstraintLayout under get_more_cl. The binding exposes the container itself, not any of
   * its children.
   */
  public final ConstraintLayout getMoreCl;

  /**
   * The RecyclerView under read_news_rv. The binding sets no adapter or layout manager on it.
   */
  public final RecyclerView readNewsRv;

  public final TextView rewardTv;

  /**
   * The ProgressBar under task_progress_bar. Its progress and range are not touched by the
   * binding.
   */
  public final ProgressBar taskProgressBar;

  public final TextView watchAdTv;

  private DialogTaskBinding(ConstraintLayout rootView,
      ImageView closeIv,
      TextView coinTv,
      ConstraintLayout getMoreCl,
      RecyclerView readNewsRv,
      TextView rewardTv,
      ProgressBar taskProgressBar,
      TextView watchAdTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.coinTv = coinTv;
    this.getMoreCl = getMoreCl;
    this.readNewsRv = readNewsRv;
    this.rewardTv = rewardTv;
    this.taskProgressBar = taskProgressBar;
    this.watchAdTv = watchAdTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout id resolves through the news module's R class, and attachment is done only by
    // addView below.
    View root = inflater.inflate(R.layout.dialog_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTaskBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Seven lookups run in this order: close_iv, coin_tv, get_more_cl, read_news_rv, reward_tv,
    // task_progress_bar, watch_ad_tv. For example, if task_progress_bar is absent, the first five
    // succeed, id equals R.id.task_progress_bar at the break, watch_ad_tv is skipped, and the
    // message names task_progress_bar.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.get_more_cl;
      ConstraintLayout getMoreCl = ViewBindings.findChildViewById(rootView, id);
      if (getMoreCl == null) {
        break missingId;
      }

      id = R.id.read_news_rv;
      // Each assignment also checks the class. A view under read_news_rv that is not a
      // RecyclerView throws ClassCastException here, before any later id is searched.
      RecyclerView readNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (readNewsRv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      ProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.watch_ad_tv;
      TextView watchAdTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so swapping two TextViews such as
      // coinTv and rewardTv would still compile but would bind the wrong views.
      return new DialogTaskBinding((ConstraintLayout) rootView,
          closeIv,
          coinTv,
          getMoreCl,
          readNewsRv,
          rewardTv,
          taskProgressBar,
          watchAdTv);
    }
    // Reached only through a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
