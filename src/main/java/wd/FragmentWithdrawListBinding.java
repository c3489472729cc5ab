/*
 * Binds the withdrawal list fragment's layout: its root and the content and header containers.
 * Either inflate overload builds the layout and hands it to bind. bind looks up header only after
 * content was found, and throws with the missing view's resource name if either is absent.
 */
package wd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_withdraw_list.xml that the code reads.
 */
public final class FragmentWithdrawListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public final ConstraintLayout header;

  private FragmentWithdrawListBinding(ConstraintLayout rootView,
      ConstraintLayout content,
      ConstraintLayout header) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWithdrawListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWithdrawListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so inflation can build layout params for it, but attaching happens
    // separately and only when attachToParent is true. The one-argument inflate attaches nothing.
    View root = inflater.inflate(R.layout.fragment_withdraw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWithdrawListBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Both children were found non-null before this line, so the binding's fields never hold
      // null.
      return new FragmentWithdrawListBinding((ConstraintLayout) rootView, content, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
