package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of download_list.xml that the code reads.
 */
public final class DownloadListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout adjustedView;

  public final ConstraintLayout referenceView;

  private DownloadListBinding(ConstraintLayout rootView,
      ConstraintLayout adjustedView,
      ConstraintLayout referenceView) {
    this.rootView = rootView;
    this.adjustedView = adjustedView;
    this.referenceView = referenceView;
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
    View root = inflater.inflate(R.layout.download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownloadListBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.adjusted_view;
      ConstraintLayout adjustedView = ViewBindings.findChildViewById(rootView, id);
      if (adjustedView == null) {
        break missingId;
      }

      id = R.id.reference_view;
      ConstraintLayout referenceView = ViewBindings.findChildViewById(rootView, id);
      if (referenceView == null) {
        break missingId;
      }

      return new DownloadListBinding((ConstraintLayout) rootView, adjustedView, referenceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
