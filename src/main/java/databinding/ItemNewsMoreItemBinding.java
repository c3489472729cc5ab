/*
 * Wraps the root ConstraintLayout of the news list item layout and five of its views: two images
 * and three TextViews. The layout and its ids come from the imported R class of the news package.
 * inflate creates the layout and hands its root to bind, or callers run bind on an existing tree.
 * bind requires all five views and throws a NullPointerException naming the first one it cannot
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_news_more_news_item.xml that the code reads.
 */
public final class ItemNewsMoreItemBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this field can only be set from a root of that
   * class.
   */
  private final ConstraintLayout rootView;

  public final ImageView newsIv;

  public final TextView newsLikeTv;

  public final TextView newsTitleTv;

  public final TextView timeTv;

  public final ImageView videoLikeIv;

  private ItemNewsMoreItemBinding(ConstraintLayout rootView,
      ImageView newsIv,
      TextView newsLikeTv,
      TextView newsTitleTv,
      TextView timeTv,
      ImageView videoLikeIv) {
    this.rootView = rootView;
    this.newsIv = newsIv;
    this.newsLikeTv = newsLikeTv;
    this.newsTitleTv = newsTitleTv;
    this.timeTv = timeTv;
    this.videoLikeIv = videoLikeIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the caller receives a detached root with no parent layout params.
   */
  public static ItemNewsMoreItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNewsMoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params, but attaching is done by hand below, so bind always sees the
    // item root. With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_news_more_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNewsMoreItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each id is stored before its lookup so the error can name it. Example: with news_iv and
    // news_like_tv present but news_title_tv absent, the break leaves id at news_title_tv and the
    // later two views are not searched.
    missingId: {
      id = R.id.news_iv;
      ImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.news_like_tv;
      TextView newsLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsLikeTv == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.video_like_iv;
      ImageView videoLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeIv == null) {
        break missingId;
      }

      return new ItemNewsMoreItemBinding((ConstraintLayout) rootView,
          newsIv,
          newsLikeTv,
          newsTitleTv,
          timeTv,
          videoLikeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
