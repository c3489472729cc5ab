/*
 * Wraps the inflated comment reply screen and exposes its one required child, a fragment
 * container, as a field. Both inflate overloads build the view tree and then pass its root to
 * bind. bind checks that the container exists before it constructs the binding, and it can also be
 * called on a tree that was inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_comment_reply.xml that the code reads.
 */
public final class ActivityCommentReplyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by the id container below the root. It is never null once the constructor has run,
   * because bind throws first.
   */
  public final FragmentContainerView container;

  private ActivityCommentReplyBinding(ConstraintLayout rootView, FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCommentReplyBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params are not resolved against any
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityCommentReplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while the false flag
    // stops it from attaching. Attachment happens at most once, by addView below, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommentReplyBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivityCommentReplyBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
