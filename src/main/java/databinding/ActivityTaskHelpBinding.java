/*
 * Binds the task help screen's layout, loaded from the task module's resources. It exposes a
 * CommonTopBar and a text view, both required. bind looks up the top bar first and then the
 * content text, and stops at the first absent one with a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.base.ui.CommonTopBar;
import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_task_help.xml that the code reads.
 */
public final class ActivityTaskHelpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A custom CommonTopBar view, so callers can use its own methods without casting.
   */
  public final CommonTopBar topBar;

  public final TextView contentTv;

  private ActivityTaskHelpBinding(ConstraintLayout rootView, CommonTopBar topBar, TextView contentTv) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.contentTv = contentTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTaskHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTaskHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout id resolves through the task module's R class.
    View root = inflater.inflate(R.layout.activity_task_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTaskHelpBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.top_bar;
      // The view at top_bar must be a CommonTopBar or a subclass of it. A plain layout under that
      // id fails here with ClassCastException rather than with the missing-view message.
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.content_tv;
      // Checked only after the top bar is found. If both are absent, the error names top_bar.
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTaskHelpBinding((ConstraintLayout) rootView, topBar, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
