/*
 * Holds typed references to the article header shown above a comment list: its image, title, like
 * icon, like count and time. FragmentCommentBinding finds this header by its include id and passes
 * that view to bind; inflate with a parent is the other way in. bind stops at the first of the
 * five children that is missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of q1_comment_top_news.xml: the article shown above its comment list.
 */
public final class CommentTopNewsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view behind news_iv must be that class or a subclass; a
   * plain ImageView there fails the typed lookup's assignment with ClassCastException.
   */
  public final AppCompatImageView newsIv;

  public final TextView newsTitleTv;

  public final ImageView newsLikeIv;

  public final TextView newsLikeCountTv;

  public final TextView newsTimeTv;

  private CommentTopNewsBinding(ConstraintLayout rootView,
      AppCompatImageView newsIv,
      TextView newsTitleTv,
      ImageView newsLikeIv,
      TextView newsLikeCountTv,
      TextView newsTimeTv) {
    this.rootView = rootView;
    this.newsIv = newsIv;
    this.newsTitleTv = newsTitleTv;
    this.newsLikeIv = newsLikeIv;
    this.newsLikeCountTv = newsLikeCountTv;
    this.newsTimeTv = newsTimeTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form is offered here. When attachToParent is true, parent must be
   * non-null for addView.
   */
  public static CommentTopNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.q1_comment_top_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks news_iv, news_title_tv, news_like_iv, news_like_count_tv and news_time_tv in that
   * order. The first null breaks out with its id still in id, and that id's resource name goes
   * into the NullPointerException.
   */
  public static CommentTopNewsBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.news_iv;
      AppCompatImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.news_like_iv;
      ImageView newsLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (newsLikeIv == null) {
        break missingId;
      }

      id = R.id.news_like_count_tv;
      TextView newsLikeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (newsLikeCountTv == null) {
        break missingId;
      }

      id = R.id.news_time_tv;
      TextView newsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeTv == null) {
        break missingId;
      }

      // The view handed in becomes the root and must be a ConstraintLayout, even when it is the
      // include's view found by a parent binding.
      return new CommentTopNewsBinding((ConstraintLayout) rootView,
          newsIv,
          newsTitleTv,
          newsLikeIv,
          newsLikeCountTv,
          newsTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
