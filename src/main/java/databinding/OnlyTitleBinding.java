/*
 * Binds a news row that has only text: title, type, source, time, like and comment views under a
 * ConstraintLayout root. Callers either inflate the title-only row layout or pass an existing view
 * to bind. Both paths end in bind, which finds the six text views by id in order. It throws a
 * NullPointerException naming the first absent one, or passes all six to the private constructor.
 * There is no image view here, so nothing in the binding refers to one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A news row with a title only.
 */
public final class OnlyTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a ConstraintLayout and fails on the cast
   * otherwise.
   */
  private final ConstraintLayout rootView;

  public final TextView newsTitleTv;

  public final TextView newsTypeTv;

  public final TextView newsFromTv;

  public final TextView newsTimeTv;

  public final TextView newsLikeTv;

  public final TextView commentTv;

  private OnlyTitleBinding(ConstraintLayout rootView,
      TextView newsTitleTv,
      TextView newsTypeTv,
      TextView newsFromTv,
      TextView newsTimeTv,
      TextView newsLikeTv,
      TextView commentTv) {
    this.rootView = rootView;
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
   * Same as the three-argument form with a null parent and no attachment.
   */
  public static OnlyTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, and the parent only shapes layout parameters; when
   * attachToParent is true, the root is added here, which needs a non-null parent.
   */
  public static OnlyTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_list_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If news_title_tv is absent, the first check breaks and the error names it, whatever else is
   * missing.
   */
  public static OnlyTitleBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each break leaves this block with id still set to the view that was not found; finishing the
    // checks returns a binding whose fields are all set.
    missingId: {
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

      return new OnlyTitleBinding((ConstraintLayout) rootView,
          newsTitleTv,
          newsTypeTv,
          newsFromTv,
          newsTimeTv,
          newsLikeTv,
          commentTv);
    }
    // Converts the id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
