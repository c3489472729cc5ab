/*
 * Wraps the root ConstraintLayout of the video detail "more" item layout and its single title
 * TextView. inflate builds the layout and passes the root to bind, or callers run bind on a tree
 * they hold. bind throws a NullPointerException naming video_more_title_tv if the view is absent,
 * so a binding that was created always has the title set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_video_detail_more_item.xml that the code reads.
 */
public final class ItemVideoDetailMoreItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView videoMoreTitleTv;

  private ItemVideoDetailMoreItemBinding(ConstraintLayout rootView, TextView videoMoreTitleTv) {
    this.rootView = rootView;
    this.videoMoreTitleTv = videoMoreTitleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: no parent layout params, no attachment.
   */
  public static ItemVideoDetailMoreItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoDetailMoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params; the root given to bind is the item itself, and a manual
    // add with a null parent throws.
    View root = inflater.inflate(R.layout.item_video_detail_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoDetailMoreItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // With a single lookup, the error can only name video_more_title_tv; the root cast runs after
    // it is found.
    missingId: {
      id = R.id.video_more_title_tv;
      TextView videoMoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoMoreTitleTv == null) {
        break missingId;
      }

      return new ItemVideoDetailMoreItemBinding((ConstraintLayout) rootView, videoMoreTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
