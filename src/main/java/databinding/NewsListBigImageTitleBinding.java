/*
 * Keeps ready references to the image and six text views of one news row, so callers can fill the
 * row without repeated id lookups. Only bind creates an instance. It searches below an
 * already-inflated root for each required child by id and throws at the first one it cannot find.
 * When all are found, it casts the root and hands every view to the private constructor. All
 * fields are final, so a binding stays tied to the one root it was built from.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A news row with a large image above the title.
 */
public final class NewsListBigImageTitleBinding implements ViewBinding {
  /**
   * Held so getRoot can return it. bind casts the given view to ConstraintLayout, so a root of any
   * other class fails with ClassCastException before any binding exists.
   */
  private final ConstraintLayout rootView;

  public final ImageView newsIv;

  public final TextView newsTitleTv;

  public final TextView newsTypeTv;

  public final TextView newsFromTv;

  public final TextView newsTimeTv;

  public final TextView newsLikeTv;

  public final TextView commentTv;

  private NewsListBigImageTitleBinding(ConstraintLayout rootView,
      ImageView newsIv,
      TextView newsTitleTv,
      TextView newsTypeTv,
      TextView newsFromTv,
      TextView newsTimeTv,
      TextView newsLikeTv,
      TextView commentTv) {
    this.rootView = rootView;
    this.newsIv = newsIv;
    this.newsTitleTv = newsTitleTv;
    this.newsTypeTv = newsTypeTv;
    this.newsFromTv = newsFromTv;
    this.newsTimeTv = newsTimeTv;
    this.newsLikeTv = newsLikeTv;
    this.commentTv = commentTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a view that was already inflated from the row layout, because this class offers no
   * inflate method. Lookups run in field order, so if both news_iv and comment_tv were absent,
   * only news_iv would be named in the error.
   */
  public static NewsListBigImageTitleBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id;
    // falling through to the return means all seven views were found.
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

      id = R.id.news_type_tv;
      TextView newsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTypeTv == null) {
        break missingId;
      }

      id = R.id.news_from_tv;
      TextView newsFromTv = ViewBindings.findChildViewById(rootView, id);
      if (newsFromTv == null) {
        break missingId;
      }

      id = R.id.news_time_tv;
      TextView newsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeTv == null) {
        break missingId;
      }

      id = R.id.news_like_tv;
      TextView newsLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsLikeTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      return new NewsListBigImageTitleBinding((ConstraintLayout) rootView,
          newsIv,
          newsTitleTv,
          newsTypeTv,
          newsFromTv,
          newsTimeTv,
          newsLikeTv,
          commentTv);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // so the error names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
