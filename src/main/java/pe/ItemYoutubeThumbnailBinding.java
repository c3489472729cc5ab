/*
 * Holds the views of a video row: the YouTube player with its container, the thumbnail with its
 * play button and masks, two Lottie animation views, and the like, share, download, description
 * and time views. bind looks up all seventeen children of the given root in a fixed order and
 * throws naming the first id it can't find; otherwise the constructor stores them unchanged.
 */
package pe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A video row played by the YouTube player: player, thumbnail, overlays and actions.
 */
public final class ItemYoutubeThumbnailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was handed.
   */
  private final ConstraintLayout rootView;

  public final View div;

  /**
   * An animated like view, kept apart from the static like icon videoLikeIv and the like count
   * videoLikeTv.
   */
  public final LottieAnimationView likeAnimView;

  public final View loadingMaskLayer;

  public final View maskView;

  public final ImageView playerBtn;

  /**
   * Typed LottieAnimationView rather than android.widget.ProgressBar, so only Lottie's animation
   * calls apply to it.
   */
  public final LottieAnimationView progressBar;

  public final ImageView thumbnail;

  /**
   * Looked up by its own id, independently of youtubePlayerView.
   */
  public final FrameLayout videoContainer;

  public final TextView videoDescriptionTv;

  public final LinearLayout videoDownloadLl;

  /**
   * Typed LinearLayout, so the view under this id must be a LinearLayout or subclass for bind to
   * succeed.
   */
  public final LinearLayout videoLikeCl;

  public final ImageView videoLikeIv;

  public final TextView videoLikeTv;

  public final LinearLayout videoShareLl;

  public final TextView videoTimeTv;

  /**
   * Also typed LinearLayout; a view of any other type under this id makes bind throw
   * ClassCastException.
   */
  public final LinearLayout videoToolbarCl;

  /**
   * Required like every other field, so each row bound this way carries a player view.
   */
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Public, so a caller can build the binding from views it already holds, skipping the lookups
   * and checks in bind.
   */
  public ItemYoutubeThumbnailBinding(ConstraintLayout rootView,
      View div,
      LottieAnimationView likeAnimView,
      View loadingMaskLayer,
      View maskView,
      ImageView playerBtn,
      LottieAnimationView progressBar,
      ImageView thumbnail,
      FrameLayout videoContainer,
      TextView videoDescriptionTv,
      LinearLayout videoDownloadLl,
      LinearLayout videoLikeCl,
      ImageView videoLikeIv,
      TextView videoLikeTv,
      LinearLayout videoShareLl,
      TextView videoTimeTv,
      LinearLayout videoToolbarCl,
      YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.div = div;
    this.likeAnimView = likeAnimView;
    this.loadingMaskLayer = loadingMaskLayer;
    this.maskView = maskView;
    this.playerBtn = playerBtn;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.videoContainer = videoContainer;
    this.videoDescriptionTv = videoDescriptionTv;
    this.videoDownloadLl = videoDownloadLl;
    this.videoLikeCl = videoLikeCl;
    this.videoLikeIv = videoLikeIv;
    this.videoLikeTv = videoLikeTv;
    this.videoShareLl = videoShareLl;
    this.videoTimeTv = videoTimeTv;
    this.videoToolbarCl = videoToolbarCl;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemYoutubeThumbnailBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it, with id naming
    // the view that was absent.
    missingId: {
      id = R.id.div;
      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // id never matches here.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.like_anim_view;
      // The found view is cast to the local's type; a view of another type under this id throws
      // ClassCastException rather than giving null.
      LottieAnimationView likeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = R.id.loading_mask_layer;
      View loadingMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingMaskLayer == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.player_btn;
      ImageView playerBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerBtn == null) {
        break missingId;
      }

      // This id is written progressBar, unlike the snake_case ids around it, and the lookup uses
      // it exactly as declared.
      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_description_tv;
      TextView videoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDescriptionTv == null) {
        break missingId;
      }

      id = R.id.video_download_ll;
      LinearLayout videoDownloadLl = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadLl == null) {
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

      id = R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      id = R.id.video_toolbar_cl;
      LinearLayout videoToolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (videoToolbarCl == null) {
        break missingId;
      }

      // Last of the seventeen lookups; reaching the return below means every one was found.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws.
      return new ItemYoutubeThumbnailBinding((ConstraintLayout) rootView,
          div,
          likeAnimView,
          loadingMaskLayer,
          maskView,
          playerBtn,
          progressBar,
          thumbnail,
          videoContainer,
          videoDescriptionTv,
          videoDownloadLl,
          videoLikeCl,
          videoLikeIv,
          videoLikeTv,
          videoShareLl,
          videoTimeTv,
          videoToolbarCl,
          youtubePlayerView);
    }
    // Turns the numeric id into its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
