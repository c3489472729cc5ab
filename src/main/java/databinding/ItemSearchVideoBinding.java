/*
 * Wraps the search video item layout: a root ConstraintLayout with five TextViews and an image.
 * inflate builds the layout, bind only casts the root, and the private constructor fills every
 * field with findViewById. The lookups are never checked, so any field is null when its id is
 * absent from the tree, and the binding is created anyway.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of item_search_video.xml that the code reads.
 */
public final class ItemSearchVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView newsTitleTv;

  public final TextView newsFromTv;

  public final TextView newsTypeTv;

  public final TextView newsLikeTv;

  public final TextView newsTimeTv;

  public final AppCompatImageView newsIv;

  /**
   * All six lookups happen here rather than in bind, each returning null on a miss; the root must
   * already be a ConstraintLayout because of the cast in bind.
   */
  private ItemSearchVideoBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    this.newsTitleTv = rootView.findViewById(com.quadevik.mitevel.R.id.news_title_tv);
    this.newsFromTv = rootView.findViewById(com.quadevik.mitevel.R.id.news_from_tv);
    this.newsTypeTv = rootView.findViewById(com.quadevik.mitevel.R.id.news_type_tv);
    this.newsLikeTv = rootView.findViewById(com.quadevik.mitevel.R.id.news_like_tv);
    this.newsTimeTv = rootView.findViewById(com.quadevik.mitevel.R.id.news_time_tv);
    this.newsIv = rootView.findViewById(com.quadevik.mitevel.R.id.news_iv);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSearchVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach stays false in the inflater call so bind gets the item root; the manual add runs only
   * when attachToParent is true and needs a non-null parent.
   */
  public static ItemSearchVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast is the only check; lookup of the child views happens inside the constructor.
   */
  public static ItemSearchVideoBinding bind(View rootView) {
    return new ItemSearchVideoBinding((ConstraintLayout) rootView);
  }
}
