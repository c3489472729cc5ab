/*
 * Gives typed access to a choice row's icon and label: inflate builds item_choice.xml and passes
 * the root to bind, which looks both views up under it and keeps them with the root; bind alone
 * wraps a row inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_choice.xml that the code reads.
 */
public final class ChoiceItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivChoice;

  public final TextView tvChoice;

  private ChoiceItemBinding(ConstraintLayout rootView, ImageView ivChoice, TextView tvChoice) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.tvChoice = tvChoice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChoiceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params from it; the add
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChoiceItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view in this
    // order and the later lookups are skipped.
    missingId: {
      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root isn't a ConstraintLayout.
      return new ChoiceItemBinding((ConstraintLayout) rootView, ivChoice, tvChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
