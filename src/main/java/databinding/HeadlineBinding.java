/*
 * Inflates item_news_list_headline_image_title and resolves five children: an image, a mask view
 * and three text views. bind checks them in order and throws a NullPointerException naming the
 * first missing id; the root must be a FrameLayout. The mask id comes from the
 * com.quadevik.mitevel R class, while the others come from the imported news R class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The headline row: a large image with the title over it.
 */
public final class HeadlineBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView newsIv;

  public final View maskView;

  public final TextView newsTitleTv;

  public final TextView newsFromTv;

  public final TextView newsTimeTv;

  private HeadlineBinding(FrameLayout rootView,
      ImageView newsIv,
      View maskView,
      TextView newsTitleTv,
      TextView newsFromTv,
      TextView newsTimeTv) {
    this.rootView = rootView;
    this.newsIv = newsIv;
    this.maskView = maskView;
    this.newsTitleTv = newsTitleTv;
    this.newsFromTv = newsFromTv;
    this.newsTimeTv = newsTimeTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HeadlineBinding inflate(LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes, since there is no ViewGroup to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  public static HeadlineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false defers attaching to the addView below, so parent is used only for layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list_headline_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadlineBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.news_iv;
      ImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      // This id is taken from com.quadevik.mitevel.R, not the imported R; the lookup still runs
      // against the same rootView as the others.
      id = com.quadevik.mitevel.R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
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

      // Reached only when all five views were found; the cast fails if the layout's root is not a
      // FrameLayout.
      return new HeadlineBinding((FrameLayout) rootView,
          newsIv,
          maskView,
          newsTitleTv,
          newsFromTv,
          newsTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
