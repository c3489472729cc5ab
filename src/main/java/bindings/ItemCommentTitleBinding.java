/*
 * Builds or wraps one comment title row. Its only required child is the title text. Inflating
 * always ends in bind, which finds title_tv or throws a NullPointerException naming it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_comment_title.xml that the code reads.
 */
public final class ItemCommentTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleTv;

  private ItemCommentTitleBinding(ConstraintLayout rootView, TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCommentTitleBinding inflate(LayoutInflater inflater) {
    // A null parent with no attaching gives a detached row, whose layout parameters are left for
    // the caller or the list to set.
    return inflate(inflater, null, false);
  }

  public static ItemCommentTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. The manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommentTitleBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // Only title_tv is required, so that id is the only one the error can name.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout, even when title_tv
      // is present.
      return new ItemCommentTitleBinding((ConstraintLayout) rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
