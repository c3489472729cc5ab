/*
 * Wraps an already found ConstraintLayout and keeps the retry text view inside it, failing at bind
 * time if that view is absent.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The load-failed part of a search result page: a message and the retry button.
 */
public final class FailedLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView retryTv;

  private FailedLayoutBinding(ConstraintLayout root, TextView retryTv) {
    this.root = root;
    this.retryTv = retryTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Unlike the other bindings, this one searches with root.findViewById, which also checks root
   * itself, and it takes the id from com.quadevik.mitevel.R. A missing retry_tv throws
   * NullPointerException naming that id.
   */
  public static FailedLayoutBinding bind(ConstraintLayout root) {
    TextView retryTv = root.findViewById(com.quadevik.mitevel.R.id.retry_tv);
    if (retryTv == null) {
      String missingId = root.getResources().getResourceName(com.quadevik.mitevel.R.id.retry_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FailedLayoutBinding(root, retryTv);
  }
}
