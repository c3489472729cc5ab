/*
 * Binds one top-story tile: the image, the title text and a second text view, coverTv, all looked
 * up under a ConstraintLayout root. bind is the only path to the constructor, so a binding never
 * holds a null view.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One top story in the horizontal strip: image, title and age.
 */
public final class NewsImageTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView newsIv;

  public final TextView newsTitleTv;

  public final TextView coverTv;

  private NewsImageTitleBinding(ConstraintLayout rootView,
      ImageView newsIv,
      TextView newsTitleTv,
      TextView coverTv) {
    this.rootView = rootView;
    this.newsIv = newsIv;
    this.newsTitleTv = newsTitleTv;
    this.coverTv = coverTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Tries news_iv, news_title_tv and cover_tv in that order. The first null breaks out with id
   * left on that view, and the code after the block throws a NullPointerException naming it. Only
   * the first missing view is reported, even if several are absent.
   */
  public static NewsImageTitleBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.news_iv;
      ImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.cover_tv;
      TextView coverTv = ViewBindings.findChildViewById(rootView, id);
      if (coverTv == null) {
        break missingId;
      }

      return new NewsImageTitleBinding((ConstraintLayout) rootView, newsIv, newsTitleTv, coverTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
