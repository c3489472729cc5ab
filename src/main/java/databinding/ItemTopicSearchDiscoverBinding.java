/*
 * Wraps the topic item of search discover: a root ConstraintLayout and one TextView. inflate
 * builds the layout from the news package's R class and passes the root to bind. bind fetches the
 * text with plain findViewById and no check, so topicTv is null when the id is absent, and no
 * exception reports it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of item_topic_search_discover.xml that the code reads.
 */
public final class ItemTopicSearchDiscoverBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView topicTv;

  private ItemTopicSearchDiscoverBinding(ConstraintLayout rootView, TextView topicTv) {
    this.rootView = rootView;
    this.topicTv = topicTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTopicSearchDiscoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach stays false so bind gets the item root; the add is manual and needs a non-null parent
   * when attachToParent is true.
   */
  public static ItemTopicSearchDiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_search_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the cast of the root can throw here; a missing topic_tv gives a null field rather than an
   * error.
   */
  public static ItemTopicSearchDiscoverBinding bind(View rootView) {
    TextView topicTv = rootView.findViewById(com.quadevik.mitevel.R.id.topic_tv);
    return new ItemTopicSearchDiscoverBinding((ConstraintLayout) rootView, topicTv);
  }
}
