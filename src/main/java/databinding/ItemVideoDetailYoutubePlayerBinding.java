/*
 * Binds the YouTube player item layout: a thumbnail image, the YouTubePlayerView, a loading mask,
 * a play button and a Lottie progress animation, each looked up once in bind and kept in a final
 * field. Both inflate overloads inflate the same layout and hand the root to bind. Every binding,
 * however it was made, therefore has all five views non-null, or it was never created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_video_detail_youtube_player.xml that the code reads: the YouTube player over its thumbnail, with play button, spinner and loading mask.
 */
public final class ItemVideoDetailYoutubePlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView thumbnail;

  public final YouTubePlayerView youtubePlayerView;

  public final View loadingMaskLayer;

  public final ImageView playerBtn;

  public final LottieAnimationView progressBar;

  private ItemVideoDetailYoutubePlayerBinding(ConstraintLayout rootView,
      AppCompatImageView thumbnail,
      YouTubePlayerView youtubePlayerView,
      View loadingMaskLayer,
      ImageView playerBtn,
      LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.youtubePlayerView = youtubePlayerView;
    this.loadingMaskLayer = loadingMaskLayer;
    this.playerBtn = playerBtn;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVideoDetailYoutubePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoDetailYoutubePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in the next step, before bind
    // runs. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_video_detail_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoDetailYoutubePlayerBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported. For
    // example, if both player_btn and progress_bar are absent, the message names player_btn.
    missingId: {
      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new ItemVideoDetailYoutubePlayerBinding((ConstraintLayout) rootView,
          thumbnail,
          youtubePlayerView,
          loadingMaskLayer,
          playerBtn,
          progressBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
