/*
 * Wraps the root ConstraintLayout of the video detail player layout and five views: a thumbnail
 * image, an ExoPlayer StyledPlayerView, a plain View used as a loading mask, a play button image
 * and a Lottie animation used as progress. inflate builds the layout and passes the root to bind,
 * or bind is called on an existing tree. bind checks the five ids in a fixed order and throws a
 * NullPointerException naming the first one missing. A binding that was created has all five set,
 * so callers can switch between the thumbnail, player, mask and spinner without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_video_detail_player.xml that the code reads: the player over its thumbnail, with play button, spinner and loading mask.
 */
public final class ItemVideoDetailPlayerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of any other class fails there.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView thumbnail;

  /**
   * The ExoPlayer UI view; this binding only holds it and attaches no player.
   */
  public final StyledPlayerView exoPlayerView;

  /**
   * Typed as a plain View, so only View-level properties such as visibility or alpha can be used
   * without a cast.
   */
  public final View loadingMaskLayer;

  public final ImageView playerBtn;

  /**
   * A LottieAnimationView, not an android ProgressBar, so it is driven through Lottie's animation
   * calls.
   */
  public final LottieAnimationView progressBar;

  private ItemVideoDetailPlayerBinding(ConstraintLayout rootView,
      AppCompatImageView thumbnail,
      StyledPlayerView exoPlayerView,
      View loadingMaskLayer,
      ImageView playerBtn,
      LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.exoPlayerView = exoPlayerView;
    this.loadingMaskLayer = loadingMaskLayer;
    this.playerBtn = playerBtn;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVideoDetailPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params only; attaching is manual so bind always receives the player
   * root, and a null parent with attachToParent true throws in addView.
   */
  public static ItemVideoDetailPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_detail_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoDetailPlayerBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Lookups run from thumbnail to progress_bar and stop at the first miss. Example: if thumbnail
    // and exo_player_view exist but loading_mask_layer does not, id stays at loading_mask_layer,
    // the message names it and player_btn and progress_bar are never searched.
    missingId: {
      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      StyledPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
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

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemVideoDetailPlayerBinding((ConstraintLayout) rootView,
          thumbnail,
          exoPlayerView,
          loadingMaskLayer,
          playerBtn,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
