/*
 * Binds the action bar under a detail video: the favorites, like, report and share containers, the
 * download and like icons, and the like count text. inflate builds the layout and passes it to
 * bind, so both paths run the same lookups. bind searches for the seven ids in a fixed order and
 * returns a binding only when every one is present.
 */
package videobindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_video_detail_action.xml that the code reads.
 */
public final class VideoActionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The view fields are public and final, set once by the private constructor, which only bind
   * calls after all lookups have succeeded.
   */
  public final ConstraintLayout favoritesCl;

  public final ConstraintLayout likeCl;

  public final ConstraintLayout reportCl;

  public final ConstraintLayout shareCl;

  public final ImageView videoDownloadIv;

  public final ImageView videoLikeIv;

  public final TextView videoLikeTv;

  private VideoActionBinding(ConstraintLayout rootView,
      ConstraintLayout favoritesCl,
      ConstraintLayout likeCl,
      ConstraintLayout reportCl,
      ConstraintLayout shareCl,
      ImageView videoDownloadIv,
      ImageView videoLikeIv,
      TextView videoLikeTv) {
    this.rootView = rootView;
    this.favoritesCl = favoritesCl;
    this.likeCl = likeCl;
    this.reportCl = reportCl;
    this.shareCl = shareCl;
    this.videoDownloadIv = videoDownloadIv;
    this.videoLikeIv = videoLikeIv;
    this.videoLikeTv = videoLikeTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to the parent afterwards, and only when asked.
    // The one-argument inflate passes a null parent and false, so it never touches a parent.
    View root = inflater.inflate(R.layout.item_video_detail_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoActionBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Lookups run in declaration order, and the first missing view ends the block, so later views
    // are not searched. For example, a layout lacking both like_cl and report_cl reports only
    // like_cl.
    missingId: {
      id = R.id.favorites_cl;
      ConstraintLayout favoritesCl = ViewBindings.findChildViewById(rootView, id);
      if (favoritesCl == null) {
        break missingId;
      }

      id = R.id.like_cl;
      ConstraintLayout likeCl = ViewBindings.findChildViewById(rootView, id);
      if (likeCl == null) {
        break missingId;
      }

      id = R.id.report_cl;
      ConstraintLayout reportCl = ViewBindings.findChildViewById(rootView, id);
      if (reportCl == null) {
        break missingId;
      }

      id = R.id.share_cl;
      ConstraintLayout shareCl = ViewBindings.findChildViewById(rootView, id);
      if (shareCl == null) {
        break missingId;
      }

      id = R.id.video_download_iv;
      ImageView videoDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadIv == null) {
        break missingId;
      }

      id = R.id.video_like_iv;
      ImageView videoLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeIv == null) {
        break missingId;
      }

      id = R.id.video_like_tv;
      TextView videoLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeTv == null) {
        break missingId;
      }

      return new VideoActionBinding((ConstraintLayout) rootView,
          favoritesCl,
          likeCl,
          reportCl,
          shareCl,
          videoDownloadIv,
          videoLikeIv,
          videoLikeTv);
    }
    // This is reached only through a break; the thrown NullPointerException carries the name of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
