/*
 * Binds the views of activity_download_player.xml to typed fields. inflate creates the layout
 * without attaching it and adds it to the parent only when asked. It then hands the root to bind,
 * which looks up the top bar and the player view by id. bind either returns a binding holding both
 * views or throws, so a caller never gets a binding with a null field.
 */
package com.quadevik.mitevel.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_download_player.xml that the code reads.
 */
public final class ActivityDownloadPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final StyledPlayerView exoPlayerView;

  private ActivityDownloadPlayerBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      StyledPlayerView exoPlayerView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.exoPlayerView = exoPlayerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDownloadPlayerBinding inflate(LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so this overload always passes false and never
    // reaches addView.
    return inflate(inflater, null, false);
  }

  public static ActivityDownloadPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's own root rather than the parent, and
    // that root is what bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_download_player, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers that pass true must
    // give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDownloadPlayerBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A view that is not found breaks out of this block with id still holding its id. That skips
    // the constructor and falls through to the throw.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      StyledPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      return new ActivityDownloadPlayerBinding((ConstraintLayout) rootView,
          topBar,
          exoPlayerView);
    }
    // getResourceName turns the int id into its readable resource name, for example one ending in
    // id/top_bar when the top bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
