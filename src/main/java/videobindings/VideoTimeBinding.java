/*
 * Binds the item_video_detail_category layout: its root and the one TextView with id time_text.
 * Both inflate overloads end in bind, which throws a NullPointerException naming time_text when
 * that view is missing.
 */
package videobindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_video_detail_category.xml that the code reads.
 */
public final class VideoTimeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView timeText;

  private VideoTimeBinding(ConstraintLayout rootView, TextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_detail_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoTimeBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The binding is returned only when time_text was found, so timeText is never null on a
      // built binding.
      return new VideoTimeBinding((ConstraintLayout) rootView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
