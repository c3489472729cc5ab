/*
 * Inflates activity_message and binds its top bar, back ImageView and FragmentContainerView under
 * a ConstraintLayout root. bind looks up top_bar, back_iv and fragment_container in that order. It
 * throws a NullPointerException naming the first one missing, so the layout must keep all three
 * ids.
 */
package me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_message.xml that the code reads.
 */
public final class ActivityMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final ImageView backIv;

  /**
   * This is the container that fragments are placed in; this class only exposes it.
   */
  public final FragmentContainerView fragmentContainer;

  private ActivityMessageBinding(ConstraintLayout rootView, LinearLayout topBar, ImageView backIv,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here parent only supplies layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMessageBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityMessageBinding((ConstraintLayout) rootView, topBar, backIv,
          fragmentContainer);
    }
    // For example, a layout without back_iv gives a message ending in id/back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
