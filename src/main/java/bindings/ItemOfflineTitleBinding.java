/*
 * Builds or wraps one offline list title row and exposes its category text. Inflation always ends
 * in bind, which finds the single required child or throws a NullPointerException naming its id.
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
 * Views of item_offline_title.xml that the code reads.
 */
public final class ItemOfflineTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the view whose id is category_tv, not category_text. Searching the layout for the
   * field's name will not find it.
   */
  public final TextView categoryText;

  private ItemOfflineTitleBinding(ConstraintLayout rootView, TextView categoryText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOfflineTitleBinding inflate(LayoutInflater inflater) {
    // With no parent given, the row is left unattached.
    return inflate(inflater, null, false);
  }

  public static ItemOfflineTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout parameters. Attaching is done by hand below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_offline_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOfflineTitleBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // The error names category_tv, the id, not the field name.
      id = R.id.category_tv;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemOfflineTitleBinding((ConstraintLayout) rootView, categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
