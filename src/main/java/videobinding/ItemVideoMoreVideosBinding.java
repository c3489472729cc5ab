/*
 * Looks up the five child views of a more-videos row and keeps them with the row's root, which
 * must be a ConstraintLayout. No inflate method exists, so the caller supplies an inflated row.
 * bind checks each id in turn and stops at the first one that finds no view, turning that id's
 * resource name into the exception message.
 */
package videobinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_video_more_videos_item.xml that the code reads.
 */
public final class ItemVideoMoreVideosBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView div;

  public final ImageView thumbnail;

  public final TextView videoDescriptionTv;

  public final TextView videoLikeTv;

  public final TextView videoTimeTv;

  private ItemVideoMoreVideosBinding(ConstraintLayout rootView,
      ImageView div,
      ImageView thumbnail,
      TextView videoDescriptionTv,
      TextView videoLikeTv,
      TextView videoTimeTv) {
    this.rootView = rootView;
    this.div = div;
    this.thumbnail = thumbnail;
    this.videoDescriptionTv = videoDescriptionTv;
    this.videoLikeTv = videoLikeTv;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVideoMoreVideosBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each break leaves the labelled block with id still naming the view that failed. Reaching the
    // return means all five views were found.
    missingId: {
      id = R.id.div;
      ImageView div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video_description_tv;
      TextView videoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDescriptionTv == null) {
        break missingId;
      }

      id = R.id.video_like_tv;
      TextView videoLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeTv == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here with a
      // ClassCastException.
      return new ItemVideoMoreVideosBinding((ConstraintLayout) rootView,
          div,
          thumbnail,
          videoDescriptionTv,
          videoLikeTv,
          videoTimeTv);
    }
    // This is reached only after a break. For example, a row without the thumbnail view throws
    // with thumbnail's name in package:id/name form rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
