/*
 * Binds the feedback form: a top bar, two text inputs and a submit view, all required. Inflation
 * and binding follow one path: inflate builds the tree, then bind looks up each child by id in a
 * fixed order. bind stops at the first absent child and throws with that child's resource name.
 * The resulting fields are final and are set only through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_feedback.xml that the code reads.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  /**
   * The input behind content_et. It is distinct from contactEt, which is looked up from its own
   * id.
   */
  public final EditText contentEt;

  public final EditText contactEt;

  /**
   * Typed as TextView, so a Button or any other TextView subclass in the layout fits here.
   */
  public final TextView submitBtn;

  private ActivityFeedbackBinding(ConstraintLayout rootView, LinearLayout topBar, EditText contentEt,
      EditText contactEt, TextView submitBtn) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.contentEt = contentEt;
    this.contactEt = contactEt;
    this.submitBtn = submitBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives the parent only for layout params, and attachment is left to addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFeedbackBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id on the view that was not
    // found. For example, if contact_et is absent, top_bar and content_et are found, id equals
    // R.id.contact_et at the break, and the message names contact_et; submit_btn is then never
    // searched.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.contact_et;
      EditText contactEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // A view of an unrelated class under submit_btn fails here with ClassCastException instead
      // of producing the missing-view message.
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, topBar, contentEt, contactEt, submitBtn);
    }
    // Control reaches this line only through a break, because the block otherwise returns, so id
    // always names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
