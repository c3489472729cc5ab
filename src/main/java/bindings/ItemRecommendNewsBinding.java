/*
 * Builds or wraps one recommended news row and exposes its source, image, like icon, time and
 * title views. Both inflate paths pass the root to bind. bind checks the five children in a fixed
 * order and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first id that is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_recommend_news.xml that the code reads.
 */
public final class ItemRecommendNewsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView newsFromTv;

  /**
   * The field's type is narrower than ImageView. The view with id news_iv must be an
   * AppCompatImageView or a subclass of it.
   */
  public final AppCompatImageView newsIv;

  public final ImageView newsLikeIv;

  public final TextView newsTimeTv;

  public final TextView newsTitleTv;

  private ItemRecommendNewsBinding(ConstraintLayout rootView,
      TextView newsFromTv,
      AppCompatImageView newsIv,
      ImageView newsLikeIv,
      TextView newsTimeTv,
      TextView newsTitleTv) {
    this.rootView = rootView;
    this.newsFromTv = newsFromTv;
    this.newsIv = newsIv;
    this.newsLikeIv = newsLikeIv;
    this.newsTimeTv = newsTimeTv;
    this.newsTitleTv = newsTitleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRecommendNewsBinding inflate(LayoutInflater inflater) {
    // A null parent gives a detached row with no parent from which to build layout parameters.
    return inflate(inflater, null, false);
  }

  public static ItemRecommendNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. addView below does it instead, and it throws
    // NullPointerException if the flag is true but the parent is null.
    View root = inflater.inflate(R.layout.item_recommend_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecommendNewsBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // The lookup order is news_from_tv, news_iv, news_like_iv, news_time_tv, news_title_tv. Only
      // the first missing id in that order is reported.
      id = R.id.news_from_tv;
      TextView newsFromTv = ViewBindings.findChildViewById(rootView, id);
      if (newsFromTv == null) {
        break missingId;
      }

      id = R.id.news_iv;
      // The result is cast to AppCompatImageView on assignment. A news_iv of another View type
      // throws ClassCastException instead of the missing-view error.
      AppCompatImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.news_like_iv;
      ImageView newsLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (newsLikeIv == null) {
        break missingId;
      }

      id = R.id.news_time_tv;
      TextView newsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeTv == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      // All three TextView parameters share a type. Swapping newsFromTv, newsTimeTv or newsTitleTv
      // here would still compile, so their order must stay matched to the constructor.
      return new ItemRecommendNewsBinding((ConstraintLayout) rootView,
          newsFromTv,
          newsIv,
          newsLikeIv,
          newsTimeTv,
          newsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
