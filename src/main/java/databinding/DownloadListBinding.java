/*
 * Binds the downloaded-videos list layout and exposes two ConstraintLayout panels, a RecyclerView
 * and two text views, all required. Inflate builds the tree and calls bind. bind looks up each
 * child in order and throws a NullPointerException naming the first one it cannot find. The
 * binding only exposes these views; it sets no sizes, visibility or adapters itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The downloaded videos list: an edit button over the list area (reference_view) and the empty-list panel (adjusted_view), kept as tall as the list area.
 */
public final class DownloadListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Public so that code outside can size this panel, for example from referenceView's measured
   * height; nothing in this binding changes it.
   */
  public final ConstraintLayout adjustedView;

  /**
   * The panel used as the reference size. It is looked up under its own id and stays separate from
   * adjustedView.
   */
  public final ConstraintLayout referenceView;

  /**
   * The list under recycler_view. It is exposed with no adapter or layout manager set by the
   * binding.
   */
  public final RecyclerView recyclerView;

  public final TextView editTv;

  /**
   * The text under empty_tv. Its visibility is left to callers.
   */
  public final TextView emptyTv;

  private DownloadListBinding(ConstraintLayout rootView,
      ConstraintLayout adjustedView,
      ConstraintLayout referenceView,
      RecyclerView recyclerView,
      TextView editTv,
      TextView emptyTv) {
    this.rootView = rootView;
    this.adjustedView = adjustedView;
    this.referenceView = referenceView;
    this.recyclerView = recyclerView;
    this.editTv = editTv;
    this.emptyTv = emptyTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DownloadListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DownloadListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, and attachment happens through addView below.
    View root = inflater.inflate(R.layout.download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownloadListBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Lookup order is adjusted_view, reference_view, recycler_view, edit_tv, empty_tv. For
    // example, if edit_tv is absent, the first three are found, id equals R.id.edit_tv, empty_tv
    // is never searched, and the message names edit_tv.
    missingId: {
      id = R.id.adjusted_view;
      ConstraintLayout adjustedView = ViewBindings.findChildViewById(rootView, id);
      if (adjustedView == null) {
        break missingId;
      }

      id = R.id.reference_view;
      // A view of another class under reference_view fails here with ClassCastException rather
      // than with the missing-view message.
      ConstraintLayout referenceView = ViewBindings.findChildViewById(rootView, id);
      if (referenceView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // The panels are passed adjusted first, then reference, matching the constructor. Swapping
      // them would compile and silently exchange the two fields.
      return new DownloadListBinding((ConstraintLayout) rootView,
          adjustedView,
          referenceView,
          recyclerView,
          editTv,
          emptyTv);
    }
    // Reached only after a break, so id is always the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
