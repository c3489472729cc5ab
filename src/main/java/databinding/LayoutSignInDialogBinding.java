/*
 * Wraps the sign-in dialog layout and exposes only its ConstraintLayout root. The layout reference
 * resolves through com.quadevik.mitevel.task.R.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of layout_sign_in_dialog.xml that the code reads.
 */
public final class LayoutSignInDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private LayoutSignInDialogBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSignInDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSignInDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that addView below controls attaching. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_sign_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSignInDialogBinding bind(View rootView) {
    // No child lookups are made, so bind never reports a missing view. Its only check is the cast,
    // which throws ClassCastException when the root is not a ConstraintLayout.
    return new LayoutSignInDialogBinding((ConstraintLayout) rootView);
  }
}
