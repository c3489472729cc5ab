/*
 * Binds a news card inflated from item_news_card: the news image, title, category, source and time
 * texts, and two pairs of like and comment texts, all under a ConstraintLayout root. Three inflate
 * overloads lead into one that inflates and optionally attaches, and from there into bind. bind
 * checks nine ids and throws on the first one that is absent. A successful binding therefore holds
 * nine non-null views.
 */
package databinding;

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
 * A news card: image, title, category, source, time, likes and comments.
 */
public final class NewsCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView newsIv;

  public final TextView titleTv;

  public final TextView categoryTv;

  public final TextView fromTv;

  public final TextView newsTimeTv;

  public final TextView likeNumTv;

  public final TextView likeCountTv;

  public final TextView commentNumTv;

  public final TextView commentCountTv;

  private NewsCardBinding(ConstraintLayout rootView,
      ImageView newsIv,
      TextView titleTv,
      TextView categoryTv,
      TextView fromTv,
      TextView newsTimeTv,
      TextView likeNumTv,
      TextView likeCountTv,
      TextView commentNumTv,
      TextView commentCountTv) {
    this.rootView = rootView;
    this.newsIv = newsIv;
    this.titleTv = titleTv;
    this.categoryTv = categoryTv;
    this.fromTv = fromTv;
    this.newsTimeTv = newsTimeTv;
    this.likeNumTv = likeNumTv;
    this.likeCountTv = likeCountTv;
    this.commentNumTv = commentNumTv;
    this.commentCountTv = commentCountTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewsCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent for layout params but always keeps attach false, so the returned root has no
   * parent yet.
   */
  public static NewsCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static NewsCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout name differs from the class name: this binding inflates item_news_card. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsCardBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // The image is checked first, then the texts in constructor order. For example, a card
      // lacking both like_count_tv and comment_num_tv fails on like_count_tv, the seventh lookup.
      id = R.id.news_iv;
      ImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.news_time_tv;
      TextView newsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeTv == null) {
        break missingId;
      }

      // like_num_tv and like_count_tv are separate views, as are comment_num_tv and
      // comment_count_tv. Each view in a pair is checked on its own, so if either one is missing,
      // bind fails.
      id = R.id.like_num_tv;
      TextView likeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.comment_num_tv;
      TextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.comment_count_tv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      // Eight TextView arguments are passed by position. Swapping two of them compiles but wires
      // the wrong text, so keep this list in parameter order.
      return new NewsCardBinding((ConstraintLayout) rootView,
          newsIv,
          titleTv,
          categoryTv,
          fromTv,
          newsTimeTv,
          likeNumTv,
          likeCountTv,
          commentNumTv,
          commentCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
