/*
 * Binds the top stories strip: a Lottie left arrow, the More text and the stories RecyclerView,
 * under a ConstraintLayout root. bind checks the three ids in order and returns a binding only
 * when all exist. Otherwise it throws with the resource name of the first absent one.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The top stories strip: a horizontal list and a More link.
 */
public final class TopStoriesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView leftArrow;

  public final TextView tvMore;

  public final RecyclerView newsTopStoriesRecycler;

  private TopStoriesBinding(ConstraintLayout rootView,
      LottieAnimationView leftArrow,
      TextView tvMore,
      RecyclerView newsTopStoriesRecycler) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.tvMore = tvMore;
    this.newsTopStoriesRecycler = newsTopStoriesRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labelled block keeps the success path linear: each failed lookup breaks to the shared
   * throw below instead of repeating it, and id always holds the last id attempted. If left_arrow
   * and tv_more are found but news_top_stories_recycler is absent, the message names
   * news_top_stories_recycler.
   */
  public static TopStoriesBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.left_arrow;
      LottieAnimationView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.news_top_stories_recycler;
      RecyclerView newsTopStoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsTopStoriesRecycler == null) {
        break missingId;
      }

      return new TopStoriesBinding((ConstraintLayout) rootView,
          leftArrow,
          tvMore,
          newsTopStoriesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
