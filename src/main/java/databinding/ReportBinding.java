/*
 * Inflates or binds the report layout and keeps its top bar, bottom TextView and RadioGroup.
 * inflate creates the view, adds it to the parent only when asked and calls bind. bind finds the
 * three children by id in order. It throws a NullPointerException for the first one missing, or
 * builds the binding with all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of report.xml that the code reads.
 */
public final class ReportBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final TextView bottomBtn;

  public final RadioGroup radioGroup;

  private ReportBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      TextView bottomBtn,
      RadioGroup radioGroup) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.bottomBtn = bottomBtn;
    this.radioGroup = radioGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; the inflater itself is told never to
   * attach.
   */
  public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up top_bar, bottom_btn and radio_group in that order, with no view treated as optional.
   */
  public static ReportBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A break leaves id set to the id that failed; reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new ReportBinding((ConstraintLayout) rootView, topBar, bottomBtn, radioGroup);
    }
    // The error names the missing view by resource name, for example the radio_group entry if only
    // it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
