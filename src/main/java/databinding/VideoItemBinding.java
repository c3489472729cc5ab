/*
 * Wraps the ConstraintLayout root of one video row and the sixteen views under it, from the player
 * container down to the share and download actions. bind is the only factory: the caller inflates
 * the row and passes its root, and bind looks each view up by id in the order the fields are
 * declared. It returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so each view is fetched
 * once per row and then read straight from the binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A video row played in the list: player, thumbnail, overlays and actions.
 */
public final class VideoItemBinding implements ViewBinding {
  /**
   * getRoot returns this typed as a ConstraintLayout, so callers can use it without casting.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout videoContainer;

  public final StyledPlayerView exoPlayerView;

  public final ImageView thumbnail;

  public final View maskView;

  public final View loadingMaskLayer;

  public final ImageView playerBtn;

  /**
   * Looked up by the id progressBar, written in camel case, while every other id in this row uses
   * underscores.
   */
  public final LottieAnimationView progressBar;

  public final LottieAnimationView likeAnimView;

  public final TextView videoDescriptionTv;

  public final LinearLayout videoToolbarCl;

  public final TextView videoTimeTv;

  public final LinearLayout videoLikeCl;

  public final ImageView videoLikeIv;

  public final TextView videoLikeTv;

  public final LinearLayout videoShareLl;

  public final LinearLayout videoDownloadLl;

  private VideoItemBinding(ConstraintLayout rootView,
      FrameLayout videoContainer,
      StyledPlayerView exoPlayerView,
      ImageView thumbnail,
      View maskView,
      View loadingMaskLayer,
      ImageView playerBtn,
      LottieAnimationView progressBar,
      LottieAnimationView likeAnimView,
      TextView videoDescriptionTv,
      LinearLayout videoToolbarCl,
      TextView videoTimeTv,
      LinearLayout videoLikeCl,
      ImageView videoLikeIv,
      TextView videoLikeTv,
      LinearLayout videoShareLl,
      LinearLayout videoDownloadLl) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.exoPlayerView = exoPlayerView;
    this.thumbnail = thumbnail;
    this.maskView = maskView;
    this.loadingMaskLayer = loadingMaskLayer;
    this.playerBtn = playerBtn;
    this.progressBar = progressBar;
    this.likeAnimView = likeAnimView;
    this.videoDescriptionTv = videoDescriptionTv;
    this.videoToolbarCl = videoToolbarCl;
    this.videoTimeTv = videoTimeTv;
    this.videoLikeCl = videoLikeCl;
    this.videoLikeIv = videoLikeIv;
    this.videoLikeTv = videoLikeTv;
    this.videoShareLl = videoShareLl;
    this.videoDownloadLl = videoDownloadLl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast comes only after all sixteen lookups, so a wrong
   * root that also lacks a child reports the missing id, while a wrong root with every child
   * present throws ClassCastException.
   */
  public static VideoItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A break lands after the return, at the throw, with id set to the lookup that failed. The
    // sixteen lookups run in sequence, so when thumbnail and mask_view are both absent the error
    // names thumbnail, because it is tried first and stops the rest.
    missingId: {
      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Looked up from rootView as a whole, not from video_container, so the search does not
      // depend on where the player view sits inside the row.
      id = R.id.exo_player_view;
      StyledPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.loading_mask_layer;
      View loadingMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingMaskLayer == null) {
        break missingId;
      }

      id = R.id.player_btn;
      ImageView playerBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.like_anim_view;
      LottieAnimationView likeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = R.id.video_description_tv;
      TextView videoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDescriptionTv == null) {
        break missingId;
      }

      id = R.id.video_toolbar_cl;
      LinearLayout videoToolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (videoToolbarCl == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      id = R.id.video_like_cl;
      LinearLayout videoLikeCl = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeCl == null) {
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

      id = R.id.video_share_ll;
      LinearLayout videoShareLl = ViewBindings.findChildViewById(rootView, id);
      if (videoShareLl == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local is non-null and the constructor receives them
      // in field order.
      id = R.id.video_download_ll;
      LinearLayout videoDownloadLl = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadLl == null) {
        break missingId;
      }

      return new VideoItemBinding((ConstraintLayout) rootView,
          videoContainer,
          exoPlayerView,
          thumbnail,
          maskView,
          loadingMaskLayer,
          playerBtn,
          progressBar,
          likeAnimView,
          videoDescriptionTv,
          videoToolbarCl,
          videoTimeTv,
          videoLikeCl,
          videoLikeIv,
          videoLikeTv,
          videoShareLl,
          videoDownloadLl);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
