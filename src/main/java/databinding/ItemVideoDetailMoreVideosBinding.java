/*
 * Wraps the root ConstraintLayout of the video detail "more videos" layout and the RecyclerView
 * inside it. inflate creates the layout and passes its root to bind, or bind is called on an
 * existing tree. bind throws a NullPointerException naming recycler_view when the list is missing,
 * so a binding that was created always holds a RecyclerView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_video_detail_more_videos.xml that the code reads.
 */
public final class ItemVideoDetailMoreVideosBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  private ItemVideoDetailMoreVideosBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and no attach, leaving the caller to place the root.
   */
  public static ItemVideoDetailMoreVideosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoDetailMoreVideosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so bind sees the section root; the add to the parent happens by hand and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.item_video_detail_more_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoDetailMoreVideosBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // One lookup; the cast to ConstraintLayout happens only after the RecyclerView is found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemVideoDetailMoreVideosBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
